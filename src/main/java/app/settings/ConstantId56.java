/*
 * Ignores its argument and returns the boxed integer 56; ChannelSettings passes it to the
 * icons-directory child item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantId56 extends Lambda implements Function1 {
    public static final ConstantId56 INSTANCE = new ConstantId56();

    public ConstantId56() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 56;
    }
}
