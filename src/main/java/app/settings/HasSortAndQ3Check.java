/*
 * True only when both SORT_ORDER and SHOW_CHANNEL_NUMBERS are 0 or more; a negative SORT_ORDER
 * makes && skip the second read. Example: numbers at "-1" gives false whatever the sort order.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasSortAndQ3Check extends Lambda implements Function1 {
    public static final HasSortAndQ3Check INSTANCE = new HasSortAndQ3Check();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppSettings2.SORT_ORDER.getInt(false) >= 0 && AppSettings2.SHOW_CHANNEL_NUMBERS.getInt(false) >= 0;
    }

    public HasSortAndQ3Check() {
        super(1);
    }
}
