package app.player.menu;

import app.display.PlaybackController;
import hb.Function1;
import ib.Lambda;
import xa.Triple;

public final class IconTitleItem extends Lambda implements Function1 {
    public static final IconTitleItem INSTANCE = new IconTitleItem();

    public IconTitleItem() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        // Icon-only descriptor: title and detail are null for every controller passed in.
        return new Triple<>(net.steamcrafted.materialiconlib.a_2.b_2.u0, null, null);
    }
}
