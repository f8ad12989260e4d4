/*
 * Action for the enter-child-mode item; it mirrors ToggleAndPostHandler, reading
 * LocaleHelper.cachedRtl first and the childModeEnabled setting only when that cache is null.
 */
package app.settings;

import android.app.Activity;
import android.os.Handler;
import app.core.LocaleHelper;
import app.events.ChildModeChangeTask;
import app.common.AppGlobals;
import kotlin.Unit;

/**
 * Turns child mode on when it is off and posts the follow-up task.
 */
public final class ToggleAndPostHandler2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ToggleAndPostHandler2 INSTANCE = new ToggleAndPostHandler2();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074517403496764L);
        Activity activity = state.activity;
        Boolean cache = LocaleHelper.cachedRtl;
        boolean isChecked;
        if (cache != null) {
            isChecked = cache;
        } else {
            isChecked = AppSettings2.childModeEnabled.getBoolean(false);
            // The setting's value is cached here, so later calls of either handler use it instead
            // of reading the setting.
            LocaleHelper.cachedRtl = isChecked;
        }
        if (!isChecked) {
            AppSettings2.options.set(AppSettings2.childModeEnabled, Boolean.TRUE, false);
            // Updated together with the setting, so ToggleAndPostHandler sees true on its next
            // call.
            LocaleHelper.cachedRtl = Boolean.TRUE;
            // Fixed at -1, so ChildModeChangeTask is always posted with no delay.
            long delayMillis = -1L;
            Handler handler = AppGlobals.mainHandler.getValue();
            // The task gets the activity taken from the state at call time, with its other three
            // arguments null, and is posted to the handler from AppGlobals.mainHandler.
            Runnable toggleRunner = new ChildModeChangeTask(null, null, null, activity);
            if (delayMillis <= 0L) {
                handler.post(toggleRunner);
            } else {
                handler.postDelayed(toggleRunner, delayMillis);
            }
        }
        return Unit.INSTANCE;
    }

    public ToggleAndPostHandler2() {
        super(1);
    }
}
