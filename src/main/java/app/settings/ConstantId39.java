package app.settings;

import hb.l_2;
import ib.i_2;

public final class ConstantId39 extends i_2 implements l_2 {
    public static final ConstantId39 INSTANCE = new ConstantId39();

    public ConstantId39() {
        super(1);
    }

    /**
     * Always returns 39, whatever the argument. It fills slot five of the ignored-words entry.
     */
    @Override
    public Object invoke(Object o) {
        return 39;
    }
}
