package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning the fixed b_2.s0 constant.
 */
public final class IconS0 extends Lambda implements Function1 {
    public static final IconS0 INSTANCE = new IconS0();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.s0;
    }

    public IconS0() {
        super(1);
    }
}
