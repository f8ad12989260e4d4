/*
 * Ignores its argument and returns ProfileSettings.defaultProfile as read at call time, so later
 * changes to that static field show up.
 */
package app.settings;

import app.events.ProfileSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfilesDefault extends Lambda implements Function1 {
    public static final ProfilesDefault INSTANCE = new ProfilesDefault();

    public ProfilesDefault() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return ProfileSettings.defaultProfile;
    }
}
