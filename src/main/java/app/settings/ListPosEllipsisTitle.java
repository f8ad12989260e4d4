/*
 * Second title of the list-appearance submenu: the cfg_list_pos_on_screen text that
 * ListPosOnScreenTitle returns, plus one appended character.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ListPosEllipsisTitle extends Lambda implements Function1 {
    public static final ListPosEllipsisTitle INSTANCE = new ListPosEllipsisTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        // The (char) cast makes + append the character with code 8230 instead of the digits of the
        // number.
        return AppBase.getInstance().getString(R.string.cfg_list_pos_on_screen) + (char) 8230;
    }

    public ListPosEllipsisTitle() {
        super(1);
    }
}
