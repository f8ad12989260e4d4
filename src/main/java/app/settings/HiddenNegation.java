package app.settings;

import hb.l_2;
import ib.i_2;

public final class HiddenNegation extends i_2 implements l_2 {
    public static final HiddenNegation INSTANCE = new HiddenNegation();

    public HiddenNegation() {
        super(1);
    }

    /**
     * The argument must be a GuideState, or a ClassCastException is thrown. Returns true exactly
     * when isHidden is false.
     */
    @Override
    public Object invoke(Object o) {
        return !((GuideState) o).isHidden;
    }
}
