/*
 * Returns the boxed integer 55 like ConstantId55, but as a separate singleton passed to the
 * logo-source child item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantId55Alt extends Lambda implements Function1 {
    public static final ConstantId55Alt INSTANCE = new ConstantId55Alt();

    public ConstantId55Alt() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 55;
    }
}
