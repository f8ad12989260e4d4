package app.settings;

import hb.l_2;
import ib.i_2;

public final class ConstantId56 extends i_2 implements l_2 {
    public static final ConstantId56 INSTANCE = new ConstantId56();

    public ConstantId56() {
        super(1);
    }

    /**
     * Always returns 56, for slot five of the icons folder entry.
     */
    @Override
    public Object invoke(Object o) {
        return 56;
    }
}
