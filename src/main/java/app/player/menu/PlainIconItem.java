package app.player.menu;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;
import xa.Triple;

public final class PlainIconItem extends Lambda implements Function1 {
    public static final PlainIconItem INSTANCE = new PlainIconItem();

    public PlainIconItem() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        b_2 ic = b_2.N1;
        // Icon-only descriptor: null title and null detail regardless of the controller passed in.
        return new Triple(ic, null, null);
    }
}
