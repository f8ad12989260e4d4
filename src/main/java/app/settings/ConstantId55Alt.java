package app.settings;

import hb.l_2;
import ib.i_2;

public final class ConstantId55Alt extends i_2 implements l_2 {
    public static final ConstantId55Alt INSTANCE = new ConstantId55Alt();

    public ConstantId55Alt() {
        super(1);
    }

    /**
     * Returns 55, like ConstantId55, for slot five of the logo source child.
     */
    @Override
    public Object invoke(Object o) {
        return 55;
    }
}
