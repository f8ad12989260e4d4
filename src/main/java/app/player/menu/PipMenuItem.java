package app.player.menu;

import app.display.PlaybackController;
import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;
import pb.h_2;
import wl.ukrainske.tv.R;
import xa.Triple;
import app.player.AppBase;

public final class PipMenuItem extends Lambda implements Function1 {
    public static final PipMenuItem INSTANCE = new PipMenuItem();

    public PipMenuItem() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController controller = (PlaybackController) o;
        b_2 icon = b_2.W1;
            // With an active media session the detail shows the playback parameters title;
            // otherwise the detail is null.
            if (controller.activity.mediaSessionHolder.getValue().isActive()) {
                AppBase appBase = (AppBase) AppBase.EMPTY;
                // The title is built identically in both branches; only the detail text differs
                // between them.
                String stringproper = h_2.N(appBase.getInstance().getString(R.string.player_menu_pip_title), "-", " - ", false, 4);
                appBase = (AppBase) AppBase.EMPTY;
                String title = appBase.getInstance().getString(R.string.player_menu_playback_parameters_title);
                return new Triple<>(icon, stringproper, title);
            } else {
                AppBase appBase = (AppBase) AppBase.EMPTY;
                String stringb = h_2.N(appBase.getInstance().getString(R.string.player_menu_pip_title), "-", " - ", false, 4);
                return new Triple<>(icon, stringb, null);
            }
    }
}
