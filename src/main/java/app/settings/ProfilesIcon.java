package app.settings;

import hb.l_2;
import ib.i_2;

public final class ProfilesIcon extends i_2 implements l_2 {
    public static final ProfilesIcon INSTANCE = new ProfilesIcon();

    public ProfilesIcon() {
        super(1);
    }

    /**
     * Always returns the same icon library value, regardless of the argument.
     */
    @Override
    public Object invoke(Object o) {
        return net.steamcrafted.materialiconlib.a_2.b_2.f;
    }
}
