/*
 * Title of the sort-order submenu, which holds the sort-mode, favorites-on-top and clear-order
 * items; returns select_sort_order, looked up from the application instance on each call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class SelectSortOrderTitle extends Lambda implements Function1 {
    public static final SelectSortOrderTitle INSTANCE = new SelectSortOrderTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.select_sort_order);
    }

    public SelectSortOrderTitle() {
        super(1);
    }
}
