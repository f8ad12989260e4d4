package app.settings;

import app.events.ProfileSettings;
import hb.l_2;
import ib.i_2;

public final class ProfilesListProvider extends i_2 implements l_2 {
    public static final ProfilesListProvider INSTANCE = new ProfilesListProvider();

    public ProfilesListProvider() {
        super(1);
    }

    /**
     * Returns whatever ProfileSettings.profiles.list holds at call time, not a value captured at
     * construction.
     */
    @Override
    public Object invoke(Object o) {
        return ProfileSettings.profiles.list;
    }
}
