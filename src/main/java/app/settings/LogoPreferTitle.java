package app.settings;

import app.player.AppBase;
import hb.l_2;
import ib.i_2;
import wl.ukrainske.tv.R;

public final class LogoPreferTitle extends i_2 implements l_2 {
    public static final LogoPreferTitle INSTANCE = new LogoPreferTitle();

    public LogoPreferTitle() {
        super(1);
    }

    /**
     * Uses the same resource as LogoPreferTitleAlt, so the group and its logo source child share
     * one title.
     */
    @Override
    public Object invoke(Object o) {
        return AppBase.getContext().getString(R.string.cfg_logo_prefer);
    }
}
