package app.player;

import app.settings.GuideState;

/**
 * Returns the same icon constant for every GuideState.
 */
public final class IconProvider extends ib.i_2 implements hb.l_2 {
    public static final IconProvider INSTANCE;

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        return net.steamcrafted.materialiconlib.a_2.b_2.C0;
    }

    public IconProvider() {
        super(1);
    }

    static {
        INSTANCE = new IconProvider();
    }
}
