/*
 * Reacts to the Chromecast toggle: when chromecastEnabled reads true,
 * RuntimeFlags.castInitDisabled is off and DeviceUtils does not report a phone, a CacheInitTask
 * built with the state's activity is posted to the main handler. In every other case nothing is
 * scheduled.
 */
package app.settings;

import android.app.Activity;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.flags.RuntimeFlags;
import app.launch.CacheInitTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveStartAction extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final LiveStartAction INSTANCE = new LiveStartAction();

    public LiveStartAction() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        AppSettings2 setting = AppSettings2.chromecastEnabled;
        // getBoolean(false) treats an unset value as off; the same flag is checked again below, so
        // both reads must be true.
        if (setting.getBoolean(false)) {
            Activity activity = settingsState.activity;
            if (setting.getBoolean(false) && !RuntimeFlags.castInitDisabled && !DeviceUtils.INSTANCE.isPhone()) {
                AppGlobals globals = AppGlobals.INSTANCE;
                // The delay is fixed at -1, so the branch below always takes the immediate post.
                long delayMillis = Integer.valueOf(-1).longValue();
                // Only the activity is supplied; the first three constructor arguments are null.
                CacheInitTask task = new CacheInitTask(null, null, null, activity);
                // Runs on the main handler; only positive delays are posted delayed
                if (delayMillis <= 0L) {
                    AppGlobals.mainHandler.getValue().post(task);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(task, delayMillis);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
