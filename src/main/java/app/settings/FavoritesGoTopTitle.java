/*
 * Title for the favorites-on-top toggle, whose callback SetCustomFlagC mirrors the stored value
 * into SettingsCache; the favorites_go_top string is resolved from the application instance every
 * time this runs.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class FavoritesGoTopTitle extends Lambda implements Function1 {
    public static final FavoritesGoTopTitle INSTANCE = new FavoritesGoTopTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.favorites_go_top);
    }

    public FavoritesGoTopTitle() {
        super(1);
    }
}
