package app.settings;

import app.events.ProfileSettings;
import hb.l_2;
import ib.i_2;

public final class ProfilesDefault extends i_2 implements l_2 {
    public static final ProfilesDefault INSTANCE = new ProfilesDefault();

    public ProfilesDefault() {
        super(1);
    }

    /**
     * Returns ProfileSettings.defaultProfile as it is at call time. The argument is ignored.
     */
    @Override
    public Object invoke(Object o) {
        return ProfileSettings.defaultProfile;
    }
}
