package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning the fixed b_2.H1 constant.
 */
public final class IconH1 extends Lambda implements Function1 {
    public static final IconH1 INSTANCE = new IconH1();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.H1;
    }

    public IconH1() {
        super(1);
    }
}
