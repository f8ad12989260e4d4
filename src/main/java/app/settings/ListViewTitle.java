/*
 * Title of the LIST_VIEW item, whose choices come from ListViewModeOptions and whose callback is
 * RecommendDisablingDialog; returns setting_list_view_title, looked up on each call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ListViewTitle extends Lambda implements Function1 {
    public static final ListViewTitle INSTANCE = new ListViewTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.setting_list_view_title);
    }

    public ListViewTitle() {
        super(1);
    }
}
