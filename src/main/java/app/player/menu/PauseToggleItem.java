package app.player.menu;

import app.display.PlaybackController;
import app.player.AppBase;
import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;
import wl.ukrainske.tv.R;
import xa.Triple;

public final class PauseToggleItem extends Lambda implements Function1
{
    public static final PauseToggleItem INSTANCE = new PauseToggleItem();

    public PauseToggleItem() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        // Title and detail flip with pause state: when paused they describe turning pause off,
        // otherwise on. isPaused is queried once per text.
        return new Triple<>(b_2.j1, playbackController.activity.getPlayer().isPaused() ?
                ((AppBase) AppBase.EMPTY).getInstance().getString(R.string.player_menu_set_pause_off_title) :
                ((AppBase) AppBase.EMPTY).getInstance().getString(R.string.player_menu_set_pause_on_title), playbackController.activity.getPlayer().isPaused() ?
                ((AppBase) AppBase.EMPTY).getInstance().getString(R.string.player_menu_set_pause_off_details) :
                ((AppBase) AppBase.EMPTY).getInstance().getString(R.string.player_menu_set_pause_on_details));
    }
}
