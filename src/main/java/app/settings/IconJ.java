package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning the fixed b_2.j constant.
 */
public final class IconJ extends Lambda implements Function1 {
    public static final IconJ INSTANCE = new IconJ();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.j;
    }

    public IconJ() {
        super(1);
    }
}
