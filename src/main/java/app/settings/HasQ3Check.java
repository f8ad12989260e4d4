/*
 * Predicate of the local-numbers item: true while SHOW_CHANNEL_NUMBERS is 0 or more, false for the
 * "-1" choice that ShowNumbersOptions labels do_not_show.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasQ3Check extends Lambda implements Function1 {
    public static final HasQ3Check INSTANCE = new HasQ3Check();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppSettings2.SHOW_CHANNEL_NUMBERS.getInt(false) >= 0;
    }

    public HasQ3Check() {
        super(1);
    }
}
