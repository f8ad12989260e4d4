/*
 * Ignores its argument and returns the boxed integer 39; ChannelSettings passes it to the
 * ignored-words child item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantId39 extends Lambda implements Function1 {
    public static final ConstantId39 INSTANCE = new ConstantId39();

    public ConstantId39() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 39;
    }
}
