package app.settings;

import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;

/**
 * Icon supplier; returns the same b_2.f3 constant as IconF3Alt.
 */
public final class ListViewIcon extends Lambda implements Function1 {
    public static final ListViewIcon INSTANCE = new ListViewIcon();

    @Override
    public Object invoke(Object obj) {
        // A non-GuideState argument throws ClassCastException.
        GuideState it = (GuideState) obj;
        return b_2.f3;
    }

    public ListViewIcon() {
        super(1);
    }
}
