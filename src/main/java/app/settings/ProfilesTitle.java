package app.settings;

import app.player.AppBase;
import hb.l_2;
import ib.i_2;
import wl.ukrainske.tv.R;

public final class ProfilesTitle extends i_2 implements l_2 {
    public static final ProfilesTitle INSTANCE = new ProfilesTitle();

    public ProfilesTitle() {
        super(1);
    }

    /**
     * Localized title for the profiles entry, read on each call. The argument is ignored.
     */
    @Override
    public Object invoke(Object o) {
        return AppBase.getContext().getString(R.string.user_profiles);
    }
}
