/*
 * Predicate that ignores its argument and returns the feature3d setting, read with false as the
 * argument like the other setting predicates here.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsZ3Enabled extends Lambda implements Function1 {
    public static final IsZ3Enabled INSTANCE = new IsZ3Enabled();

    public IsZ3Enabled() {
        super(1);
    }

    @Override
    public Object invoke(Object controller) {
	return AppSettings2.feature3d.getBoolean(false);
    }
}
