/*
 * Predicate of the LIST_COLUMNS item: false when LIST_VIEW holds one of the four side-by-side keys
 * from ListViewModeOptions, true for every other value, null included.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotSideBySideCheck extends Lambda implements Function1 {
    public static final NotSideBySideCheck INSTANCE = new NotSideBySideCheck();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        String s = AppSettings2.LIST_VIEW.getString(false);
        boolean x;
        // A switch on a null String throws NullPointerException in Java, so null is routed to x =
        // false first, which makes the result true.
        if (s != null) {
            switch (s) {
                case "sbs":
                case "sbs_s":
                case "sbs_l":
                case "sbs_h":
                    x = true;
                    break;
                default:
                    x = false;
                    break;
            }
        } else {
            x = false;
        }
        return !x;
    }

    public NotSideBySideCheck() {
        super(1);
    }
}
