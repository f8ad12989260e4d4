package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning the fixed b_2.U constant.
 */
public final class IconU extends Lambda implements Function1 {
    public static final IconU INSTANCE = new IconU();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.U;
    }

    public IconU() {
        super(1);
    }
}
