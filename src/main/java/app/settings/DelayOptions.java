package app.settings;

import app.player.AppBase;
import hb.l_2;
import ib.i_2;
import wl.ukrainske.tv.R;
import xa.c_2;
import ya.w;

/**
 * Option set for the delay setting. Each key is a delay in milliseconds written as a string. Each
 * label is a fraction of a second followed by the localized seconds word.
 */
public final class DelayOptions extends i_2 implements l_2 {
    public static final DelayOptions INSTANCE = new DelayOptions();

    public DelayOptions() {
        super(1);
    }

    /**
     * Labels are fetched from resources on every call, so they follow the current locale. For
     * example, key "333" gets the label "1/3 " plus seconds, since 333 ms is about a third of
     * 1000.
     */
    @Override
    public Object invoke(Object o) {
        return w.z(new c_2[]{
                // key = delay in milliseconds
                new c_2("100",  "1/10 " + AppBase.getContext().getString(R.string.seconds)),
                new c_2("200",  "1/5 "  + AppBase.getContext().getString(R.string.seconds)),
                new c_2("333",  "1/3 "  + AppBase.getContext().getString(R.string.seconds)),
                new c_2("500",  "1/2 "  + AppBase.getContext().getString(R.string.seconds)),
                new c_2("750",  "3/4 "  + AppBase.getContext().getString(R.string.seconds)),
                new c_2("1000", "1 "    + AppBase.getContext().getString(R.string.seconds)),
                new c_2("1500", "1.5 "  + AppBase.getContext().getString(R.string.seconds)),
                new c_2("2000", "2 "    + AppBase.getContext().getString(R.string.seconds)),
                new c_2("3000", "3 "    + AppBase.getContext().getString(R.string.seconds)),
                new c_2("4000", "4 "    + AppBase.getContext().getString(R.string.seconds)),
                new c_2("5000", "5 "    + AppBase.getContext().getString(R.string.seconds))
        });
    }
}
