/*
 * Action for the splitChannels item: passes R.string.feature_requires_restart, a fixed long,
 * DeviceUtils.INSTANCE, the state's activity and null to a helper, then returns Unit;
 * RestartRequiredDialog2 has the same body.
 */
package app.settings;

import android.app.Activity;
import app.core.DeviceUtils;
import kotlin.Unit;

/** Tells the user that the changed setting needs a restart. */
public final class RestartRequiredDialog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final RestartRequiredDialog INSTANCE = new RestartRequiredDialog();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003081466660581692L);
        DeviceUtils device = DeviceUtils.INSTANCE;
        // Taken from the state at call time and not stored in this singleton.
        Activity activity = state.activity;
        androidx.fragment.app.n_2.c(wl.ukrainske.tv.R.string.feature_requires_restart, -3003081483840450876L, device,
                activity, null);
        return Unit.INSTANCE;
    }

    public RestartRequiredDialog() {
        super(1);
    }
}
