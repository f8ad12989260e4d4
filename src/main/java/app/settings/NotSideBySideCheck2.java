/*
 * Same test as NotSideBySideCheck, used by the cyclic-navigation item: for example "sbs_l" gives
 * false, while "card_s" or null gives true.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotSideBySideCheck2 extends Lambda implements Function1 {
    public static final NotSideBySideCheck2 INSTANCE = new NotSideBySideCheck2();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        String s = AppSettings2.LIST_VIEW.getString(false);
        boolean z = false;
        // The null guard keeps the String switch from throwing; for null or any non-sbs key z
        // stays false, so the result is true.
        if (s != null) {
            switch (s) {
                case "sbs":
                case "sbs_s":
                case "sbs_l":
                case "sbs_h":
                    z = true;
                    break;
                default:
                    break;
            }
        }
        return !z;
    }

    public NotSideBySideCheck2() {
        super(1);
    }
}
