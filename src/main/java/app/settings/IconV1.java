package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning the fixed b_2.v1 constant.
 */
public final class IconV1 extends Lambda implements Function1 {
    public static final IconV1 INSTANCE = new IconV1();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.v1;
    }

    public IconV1() {
        super(1);
    }
}
