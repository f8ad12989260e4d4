package app.settings;

import app.player.AppBase;
import hb.l_2;
import ib.i_2;
import wl.ukrainske.tv.R;

public final class IgnoredWordsTitle extends i_2 implements l_2 {
    public static final IgnoredWordsTitle INSTANCE = new IgnoredWordsTitle();

    public IgnoredWordsTitle() {
        super(1);
    }

    /**
     * Ignores its argument. The label is looked up anew on each call.
     */
    @Override
    public Object invoke(Object o) {
        return AppBase.getContext().getString(R.string.ignored_words);
    }
}
