package app.settings;

import hb.l_2;
import ib.i_2;

public final class HiddenFlagSelector extends i_2 implements l_2 {
    public static final HiddenFlagSelector INSTANCE = new HiddenFlagSelector();

    public HiddenFlagSelector() {
        super(1);
    }

    /**
     * The argument must be a GuideState. Returns its isHidden flag unchanged, the opposite of
     * HiddenNegation.
     */
    @Override
    public Object invoke(Object o) {
        return ((GuideState) o).isHidden;
    }
}
