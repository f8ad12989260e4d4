/*
 * Casts its argument to GuideState, passes that state's activity and onDismiss to
 * ProfileSettings.INSTANCE.apply, then returns Unit; ProfilesSettings passes it as a constructor
 * argument.
 */
package app.settings;

import app.events.ProfileSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfilesApplier extends Lambda implements Function1 {
    public static final ProfilesApplier INSTANCE = new ProfilesApplier();

    public ProfilesApplier() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState state = (GuideState) o;
        ProfileSettings.INSTANCE.apply(state.activity, state.onDismiss);
        return Unit.INSTANCE;
    }
}
