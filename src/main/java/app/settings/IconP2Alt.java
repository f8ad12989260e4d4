package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning b_2.p2, the same constant as IconP2.
 */
public final class IconP2Alt extends Lambda implements Function1 {
    public static final IconP2Alt INSTANCE = new IconP2Alt();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.p2;
    }

    public IconP2Alt() {
        super(1);
    }
}
