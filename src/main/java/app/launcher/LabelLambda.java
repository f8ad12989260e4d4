package app.launcher;

import strings.StringDecoder;

public final class LabelLambda extends ib.i_2 implements hb.a_2 {
    public static final LabelLambda INSTANCE = new LabelLambda();

    public LabelLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The label is decoded again on every call, not cached.
        return StringDecoder.decode(-3003228784038834492L);
    }
}
