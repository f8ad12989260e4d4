/*
 * Action for the exit-child-mode item; ToggleAndPostHandler2 is its mirror for entering, and both
 * share LocaleHelper.cachedRtl as a cache of AppSettings2.childModeEnabled.
 */
package app.settings;

import android.app.Activity;
import android.os.Handler;
import app.core.LocaleHelper;
import app.events.ChildModeChangeTask;
import app.common.AppGlobals;
import kotlin.Unit;

/**
 * Turns child mode off when it is on and posts the follow-up task.
 */
public final class ToggleAndPostHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ToggleAndPostHandler INSTANCE = new ToggleAndPostHandler();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074203870884156L);
        Activity activity = state.activity;
        Boolean cache = LocaleHelper.cachedRtl;
        boolean isChecked;
        // The cache wins when it is set; only when it is null is the setting read, and that value
        // is stored back so later calls of either handler skip the read.
        if (cache != null) {
            isChecked = cache;
        } else {
            isChecked = AppSettings2.childModeEnabled.getBoolean(false);
            LocaleHelper.cachedRtl = isChecked;
        }
        if (isChecked) {
            AppSettings2.options.set(AppSettings2.childModeEnabled, Boolean.FALSE, false);
            // The setting and the cache change together, so both handlers see false next time.
            LocaleHelper.cachedRtl = Boolean.FALSE;
            // Fixed at -1, so the task is always posted without delay.
            long delayMillis = -1L;
            Handler handler = AppGlobals.mainHandler.getValue();
            Runnable toggleRunner = new ChildModeChangeTask(null, null, null, activity);
            if (delayMillis <= 0L) {
                handler.post(toggleRunner);
            } else {
                handler.postDelayed(toggleRunner, delayMillis);
            }
        }
        return Unit.INSTANCE;
    }

    public ToggleAndPostHandler() {
        super(1);
    }
}
