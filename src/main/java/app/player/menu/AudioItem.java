package app.player.menu;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;
import xa.Triple;

public final class AudioItem extends Lambda implements Function1 {
    public static final AudioItem INSTANCE = new AudioItem();

    public AudioItem() {
        super(1);
    }

    @Override
    public Object invoke(Object this_$receiver) {
        // Icon-only descriptor with null title and detail; the receiver argument is never used.
        return new Triple(b_2.A, null, null);
    }
}
