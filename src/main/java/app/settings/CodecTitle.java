package app.settings;

import app.player.AppBase;
import hb.l_2;
import ib.i_2;
import wl.ukrainske.tv.R;

public final class CodecTitle extends i_2 implements l_2 {
    public static final CodecTitle INSTANCE = new CodecTitle();

    public CodecTitle() {
        super(1);
    }

    /**
     * Ignores its argument and returns the codec entry's localized title, fetched anew on each
     * call.
     */
    @Override
    public Object invoke(Object o) {
        return AppBase.getContext().getString(R.string.settings_codec);
    }
}
