/*
 * Checks an entered code and turns child mode off when the code is accepted. A match with the
 * restricted code counts only if it differs from the parental PIN, and it stamps
 * RestrictedCode.lastUnlockTime with the offset-adjusted clock. A master PIN match is accepted
 * too. Child mode is read through LocaleHelper.cachedRtl, which here caches the childModeEnabled
 * setting. Switching it off updates the setting and the cache together, then posts a
 * ChildModeChangeTask for the activity on the main handler. The result is returned as a boxed
 * boolean.
 */
package app.player;

import android.app.Activity;
import app.core.LocaleHelper;

import app.common.AppGlobals;
import app.events.ChildModeChangeTask;
import app.events.RestrictedCode;
import app.settings.AppSettings2;
import app.core.DeviceUtils;

public final class ActivityFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Activity activity;

    public ActivityFilter(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        boolean matchesCode = kotlin.jvm.internal.Intrinsics.areEqual(str, app.util.AppUtils.emptyToNull(RestrictedCode.code.getValue()));
        boolean accepted = true;
        boolean unlocked;
        // A code equal to both the restricted code and the parental PIN does not unlock, so it is
        // accepted only if it is also the master PIN.
        if (!matchesCode || kotlin.jvm.internal.Intrinsics.areEqual(str, AppSettings2.PARENTAL_PIN.getString(false))) {
            unlocked = false;
        } else {
            RestrictedCode.lastUnlockTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            unlocked = true;
        }
        if (!unlocked && !kotlin.jvm.internal.Intrinsics.areEqual(str, AppSettings2.MASTER_PIN.getString(false))) {
            accepted = false;
        } else {
            Activity activity2 = this.activity;
            Boolean cached = LocaleHelper.cachedRtl;
            boolean lockEnabled;
            if (cached != null) {
                lockEnabled = cached;
            } else {
                lockEnabled = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = lockEnabled;
            }
            if (lockEnabled) {
                AppSettings2.SettingsEditor editor = AppSettings2.options;
                Boolean disabled = Boolean.FALSE;
                editor.set(AppSettings2.childModeEnabled, disabled, false);
                LocaleHelper.cachedRtl = disabled;
                long longValue = Integer.valueOf(-1).longValue();
                ChildModeChangeTask task = new ChildModeChangeTask(null, null, null, activity2);
                if (longValue <= 0L) {
                    AppGlobals.mainHandler.getValue().post(task);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(task, longValue);
                }
            }
        }
        return accepted;
    }
}
