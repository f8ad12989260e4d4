/*
 * Builds the PiP item's display triple with the PICTURE_IN_PICTURE icon. The title is
 * player_menu_pip_title with each hyphen padded by spaces; the third slot holds the playback
 * parameters title only while the media session holder's value is showing, and null otherwise.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import kotlin.text.StringsKt;
import wl.ukrainske.tv.R;
import kotlin.Triple;
import app.player.AppBase;

public final class PipMenuItem extends Lambda implements Function1 {
    public static final PipMenuItem INSTANCE = new PipMenuItem();

    public PipMenuItem() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController controller = (PlaybackController) o;
        IconValue icon = IconValue.PICTURE_IN_PICTURE;
            // This is the same condition under which IsPlaybackParamsEnabled returns true without
            // consulting settings.
            if (controller.activity.mediaSessionHolder.getValue().isShowing()) {
                AppBase appBase = (AppBase) AppBase.EMPTY;
                // replace with ignoreCase false swaps every "-" for " - ", so "A-B" becomes "A -
                // B".
                String stringproper = StringsKt.replace(appBase.getInstance().getString(R.string.player_menu_pip_title), "-", " - ", false);
                appBase = (AppBase) AppBase.EMPTY;
                String title = appBase.getInstance().getString(R.string.player_menu_playback_parameters_title);
                return new Triple<>(icon, stringproper, title);
            } else {
                AppBase appBase = (AppBase) AppBase.EMPTY;
                String stringb = StringsKt.replace(appBase.getInstance().getString(R.string.player_menu_pip_title), "-", " - ", false);
                return new Triple<>(icon, stringb, null);
            }
    }
}
