package app.player.menu;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;
import xa.Triple;

public final class IconItemZ extends Lambda implements Function1 {
    public static final IconItemZ INSTANCE = new IconItemZ();

    public IconItemZ() {
        super(1);
    }

    @Override
    public Object invoke(Object second) {
        b_2 icon = b_2.z1;
        // Icon-only descriptor: title and detail stay null, and the argument is ignored.
        return new Triple<>(icon, null, null);
    }
}
