/*
 * Builds the timeshift item's display triple: the REWIND icon, a null title and details text
 * chosen by mode. Mode 0 selects the timeshift-on details string; any other mode selects the
 * timeshift-off one.
 */
package app.player.menu;

import app.display.PlaybackController;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;
import kotlin.Triple;

public final class TimeshiftItem extends Lambda implements Function1 {
    public static final TimeshiftItem INSTANCE = new TimeshiftItem();

    public TimeshiftItem() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        IconValue icon = IconValue.REWIND;
        int i = playbackController.mode == 0 ? R.string.player_menu_timeshift_on_details : R.string.player_menu_timeshift_off_details;
        AppBase appBase = AppBase.EMPTY;
        // The id is resolved through the AppBase instance; the empty-string branch is taken only
        // when the chosen id is 0.
        return new Triple<>(icon, null, i == 0 ? "" : AppBase.getInstance().getString(i));
    }
}
