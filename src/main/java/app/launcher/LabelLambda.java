/*
 * Supplies a label string that StringDecoder decodes from a fixed key, decoding afresh on every
 * call through one shared instance.
 */
package app.launcher;

import strings.StringDecoder;

public final class LabelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LabelLambda INSTANCE = new LabelLambda();

    public LabelLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return StringDecoder.decode(-3003228784038834492L);
    }
}
