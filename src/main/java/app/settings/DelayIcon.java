package app.settings;

import hb.l_2;
import ib.i_2;

public final class DelayIcon extends i_2 implements l_2 {
    public static final DelayIcon INSTANCE = new DelayIcon();

    public DelayIcon() {
        super(1);
    }

    /**
     * Always returns the same icon library value for the delay entry. The argument is ignored.
     */
    @Override
    public Object invoke(Object o) {
        return net.steamcrafted.materialiconlib.a_2.b_2.R1;
    }
}
