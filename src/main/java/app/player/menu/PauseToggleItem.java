/*
 * Builds the pause item's display triple from the live player state: the PAUSE icon, then a title
 * and a details string from app resources. When the player is paused it picks the pause-off
 * strings, otherwise the pause-on strings.
 */
package app.player.menu;

import app.display.PlaybackController;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;
import kotlin.Triple;

public final class PauseToggleItem extends Lambda implements Function1
{
    public static final PauseToggleItem INSTANCE = new PauseToggleItem();

    public PauseToggleItem() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        // Example: a paused player yields player_menu_set_pause_off_title and
        // player_menu_set_pause_off_details; a playing one yields the two pause_on strings.
        return new Triple<>(IconValue.PAUSE, playbackController.activity.getPlayer().isPaused() ?
                ((AppBase) AppBase.EMPTY).getInstance().getString(R.string.player_menu_set_pause_off_title) :
                ((AppBase) AppBase.EMPTY).getInstance().getString(R.string.player_menu_set_pause_on_title), playbackController.activity.getPlayer().isPaused() ?
                ((AppBase) AppBase.EMPTY).getInstance().getString(R.string.player_menu_set_pause_off_details) :
                ((AppBase) AppBase.EMPTY).getInstance().getString(R.string.player_menu_set_pause_on_details));
    }
}
