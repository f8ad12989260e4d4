/*
 * Ignores its argument and returns the boxed integer 55; ChannelSettings passes it for its
 * top-level group item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantId55 extends Lambda implements Function1 {
    public static final ConstantId55 INSTANCE = new ConstantId55();

    public ConstantId55() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 55;
    }
}
