package app.player.menu;

import app.player.AppBase;
import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;
import wl.ukrainske.tv.R;
import xa.Triple;

public final class SelectChannelItem extends Lambda implements Function1 {
    public static final SelectChannelItem INSTANCE = new SelectChannelItem();

    public SelectChannelItem() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        b_2 icon = b_2.a0;
        AppBase appBase = AppBase.EMPTY;
        // Select-channel item with a localized title and no detail; the string resource is read on
        // every call.
        return new Triple<>(icon, AppBase.getInstance().getString(R.string.player_menu_select_channel_title), null);
    }
}
