package app.settings;

import app.events.ProfileSettings;
import hb.l_2;
import ib.i_2;
import xa.h_2;

public final class ProfilesApplier extends i_2 implements l_2 {
    public static final ProfilesApplier INSTANCE = new ProfilesApplier();

    public ProfilesApplier() {
        super(1);
    }

    /**
     * The argument must be a GuideState. Its activity and onDismiss are passed on to
     * ProfileSettings.apply.
     */
    @Override
    public Object invoke(Object o) {
        GuideState state = (GuideState) o;
        ProfileSettings.INSTANCE.apply(state.activity, state.onDismiss);
        return h_2.a;
    }
}
