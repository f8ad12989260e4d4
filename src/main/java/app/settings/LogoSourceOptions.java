package app.settings;

import app.player.AppBase;
import hb.l_2;
import ib.i_2;
import wl.ukrainske.tv.R;
import xa.c_2;
import ya.w;

/**
 * Option set for the logo source setting. Keys are short fixed strings, and labels are localized
 * on every call.
 */
public final class LogoSourceOptions extends i_2 implements l_2 {
    public static final LogoSourceOptions INSTANCE = new LogoSourceOptions();

    public LogoSourceOptions() {
        super(1);
    }

    /**
     * Five choices, always in this order: no, auto, prov, file, epg.
     */
    @Override
    public Object invoke(Object o) {
        return w.z(new c_2[]{
                new c_2("no",   AppBase.getContext().getString(R.string.do_not_show)),
                new c_2("auto", AppBase.getContext().getString(R.string.choose_auto)),
                new c_2("prov", AppBase.getContext().getString(R.string.cfg_logo_from_provider)),
                new c_2("file", AppBase.getContext().getString(R.string.cfg_logo_from_file)),
                new c_2("epg",  AppBase.getContext().getString(R.string.cfg_logo_from_epg))
        });
    }
}
