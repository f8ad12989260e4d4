/*
 * A title provider that ignores its GuideState and returns the localized TV guide string for the
 * GuideSettings parent item.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class MenuTitle extends Lambda implements Function1 {

    public static final MenuTitle INSTANCE = new MenuTitle();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return AppBase.getInstance().getString(R.string.menu_tv_guide);
    }

    public MenuTitle() {
        super(1);
    }

}
