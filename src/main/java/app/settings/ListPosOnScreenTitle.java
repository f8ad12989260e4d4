/*
 * Title of the LIST_POSITION item, whose choices ListPosOptions supplies; returns
 * cfg_list_pos_on_screen without the trailing character ListPosEllipsisTitle adds, read on each
 * invoke.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ListPosOnScreenTitle extends Lambda implements Function1 {
    public static final ListPosOnScreenTitle INSTANCE = new ListPosOnScreenTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.cfg_list_pos_on_screen);
    }

    public ListPosOnScreenTitle() {
        super(1);
    }
}
