package app.settings;

import app.events.ProfileSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfilesListProvider extends Lambda implements Function1 {
    public static final ProfilesListProvider INSTANCE = new ProfilesListProvider();

    public ProfilesListProvider() {
        super(1);
    }

    /**
     * Returns the name of the profile in use at call time, not a value captured at
     * construction.
     */
    @Override
    public Object invoke(Object o) {
        return ProfileSettings.current.name;
    }
}
