package app.settings;

import app.player.AppBase;
import hb.l_2;
import ib.i_2;
import wl.ukrainske.tv.R;

public final class TwoClickPreviewTitle extends i_2 implements l_2 {
    public static final TwoClickPreviewTitle INSTANCE = new TwoClickPreviewTitle();

    public TwoClickPreviewTitle() {
        super(1);
    }

    /**
     * Title for the two-click preview entry. It is read from resources on every call, so it
     * follows the current locale.
     */
    @Override
    public Object invoke(Object o) {
        return AppBase.getContext().getString(R.string.use2click_mode_in_preview);
    }
}
