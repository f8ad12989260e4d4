package app.settings;

import hb.l_2;
import ib.i_2;

public final class CodecIcon extends i_2 implements l_2 {
    public static final CodecIcon INSTANCE = new CodecIcon();

    public CodecIcon() {
        super(1);
    }

    /**
     * Ignores its argument and always returns the same value from the icon library.
     */
    @Override
    public Object invoke(Object o) {
        return net.steamcrafted.materialiconlib.a_2.b_2.i3;
    }
}
