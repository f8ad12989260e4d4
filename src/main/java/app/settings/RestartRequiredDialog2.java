/*
 * Action for the TRUST_ALL_CERTIFICATES item, whose condition is NotRestartFlag; it hands
 * R.string.feature_requires_restart, a fixed long, DeviceUtils.INSTANCE and state.activity to the
 * same helper as RestartRequiredDialog.
 */
package app.settings;

import android.app.Activity;
import app.core.DeviceUtils;
import kotlin.Unit;

/**
 * Show "feature requires restart" dialog when a restart-required setting changes.
 */
public final class RestartRequiredDialog2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final RestartRequiredDialog2 INSTANCE = new RestartRequiredDialog2();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003078576147591484L);
        DeviceUtils device = DeviceUtils.INSTANCE;
        // Read per call from the state, so each invocation uses the activity held by that
        // GuideState.
        Activity activity = state.activity;
        androidx.fragment.app.n_2.c(wl.ukrainske.tv.R.string.feature_requires_restart, -3003078593327460668L, device,
                activity, null);
        return Unit.INSTANCE;
    }

    public RestartRequiredDialog2() {
        super(1);
    }
}
