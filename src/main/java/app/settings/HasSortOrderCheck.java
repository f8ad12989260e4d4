/*
 * Predicate of the favorites-on-top item: true whenever SORT_ORDER reads 0 or higher, false for
 * any negative value, evaluated afresh on each call.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasSortOrderCheck extends Lambda implements Function1 {
    public static final HasSortOrderCheck INSTANCE = new HasSortOrderCheck();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppSettings2.SORT_ORDER.getInt(false) >= 0;
    }

    public HasSortOrderCheck() {
        super(1);
    }
}
