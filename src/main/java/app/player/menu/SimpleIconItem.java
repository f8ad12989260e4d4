package app.player.menu;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;
import xa.Triple;

public final class SimpleIconItem extends Lambda implements Function1 {
    public static final SimpleIconItem INSTANCE = new SimpleIconItem();

    public SimpleIconItem() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        // Icon-only descriptor: title and detail are always null, and the argument is ignored.
        return new Triple<>(b_2.L, null, null);
    }
}
