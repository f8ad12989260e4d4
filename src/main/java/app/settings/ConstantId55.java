package app.settings;

import hb.l_2;
import ib.i_2;

public final class ConstantId55 extends i_2 implements l_2 {
    public static final ConstantId55 INSTANCE = new ConstantId55();

    public ConstantId55() {
        super(1);
    }

    /**
     * Always returns 55. ConstantId55Alt returns the same value for the logo source child.
     */
    @Override
    public Object invoke(Object o) {
        return 55;
    }
}
