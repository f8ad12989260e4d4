package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning the fixed b_2.m2 constant.
 */
public final class IconM2 extends Lambda implements Function1 {
    public static final IconM2 INSTANCE = new IconM2();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.m2;
    }

    public IconM2() {
        super(1);
    }
}
