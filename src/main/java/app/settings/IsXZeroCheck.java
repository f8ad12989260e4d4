/*
 * True exactly when ADULT_FILTER_MODE reads 0; any other value, positive or negative, gives false.
 * Serves as the predicate of the hide-adult item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsXZeroCheck extends Lambda implements Function1 {
    public static final IsXZeroCheck INSTANCE = new IsXZeroCheck();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppSettings2.ADULT_FILTER_MODE.getInt(false) == 0;
    }

    public IsXZeroCheck() {
        super(1);
    }
}
