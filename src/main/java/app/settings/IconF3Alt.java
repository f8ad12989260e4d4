package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier returning b_2.f3, the same constant as ListViewIcon.
 */
public final class IconF3Alt extends Lambda implements Function1 {
    public static final IconF3Alt INSTANCE = new IconF3Alt();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.f3;
    }

    public IconF3Alt() {
        super(1);
    }
}
