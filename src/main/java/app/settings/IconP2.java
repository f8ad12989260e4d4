package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning b_2.p2; IconP2Alt returns the same constant.
 */
public final class IconP2 extends Lambda implements Function1 {
    public static final IconP2 INSTANCE = new IconP2();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.p2;
    }

    public IconP2() {
        super(1);
    }
}
