package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning the fixed b_2.N0 constant.
 */
public final class IconN0 extends Lambda implements Function1 {
    public static final IconN0 INSTANCE = new IconN0();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.N0;
    }

    public IconN0() {
        super(1);
    }
}
