/*
 * Guards actions behind a restricted code. code and definedCode cache the stored code and the
 * setting's default; an empty code, or one equal to the default, means unlocked. A correct entry
 * with remembering on stores lastUnlockTime and starts an unlock period of unlockMinutes. During
 * that period, checkCodeAndRun and requireCode run callbacks directly instead of prompting.
 */
package app.events;

import android.app.Activity;

import app.common.AppGlobals;
import app.player.AppBase;
import app.player.menu.DigitInputDialog;
import app.player.menu.TextInputDialog;
import app.settings.AppSettings2;
import app.util.AppUtils;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import wl.ukrainske.tv.R;

public final class RestrictedCode {
    public static long lastUnlockTime;
    public static final RestrictedCode INSTANCE = new RestrictedCode();
    public static Lazy<String> code = LazyKt.lazy(CodeCheckCall.INSTANCE);
    public static final Lazy<String> definedCode = LazyKt.lazy(CodeUnlockCall.INSTANCE);

    /**
     * Mask bit 2 forces remember to true. Both callers here pass 2, so every prompt opened by this
     * class starts an unlock period on success.
     */
    public static void showCodePrompt(RestrictedCode restrictedCode, Activity activity, boolean unlock, Function0 callback, int mask) {
        boolean remember = (mask & 2) != 0 ? true : unlock;
        new DigitInputDialog(null, R.string.ch_restricted_unlock, new UnlockCheckCall(remember, callback), 1).show(activity);
    }

    /**
     * Returns true only when a stored value exists and differs from the setting's default.
     */
    public final boolean isCodeUnset() {
        AppSettings2 setting = AppSettings2.restrictedCode;
        String value = setting.getValue();
        return value != null && !Intrinsics.areEqual(value, setting.getDefault());
    }

    /**
     * Locked while a non-default code is set and the unlock period has run out.
     */
    public final boolean isLocked() {
        String value = AppUtils.emptyToNull(code.getValue());
        boolean locked = false;
        if (value != null && !Intrinsics.areEqual(code.getValue(), ((Lazy) definedCode).getValue())) {
            // Example: with unlockMinutes at 5, the period is 300000 ms, so an unlock at time T
            // lasts until T plus 300000 on the offset clock. A lastUnlockTime of 0 locks at once.
            if (lastUnlockTime + (long) ((double) 60000L * AppSettings2.unlockMinutes.getDouble(false))
                    < System.currentTimeMillis() + AppGlobals.timeOffset) {
                locked = true;
            }
        }
        return locked;
    }

    public final void checkCodeAndRun(Activity activity, Function0<Unit> callback) {
        if (isLocked()) {
            showCodePrompt(this, activity, false, new ProtectedCall(callback), 2);
        } else {
            callback.invoke();
        }
    }

    public final void requireCode(Activity activity, Function0<Unit> callback) {
        // A prompt is shown only when lockOnLaunch is on and the app is in the foreground;
        // otherwise the callback runs even while locked.
        if (isLocked() && AppSettings2.lockOnLaunch.getBoolean(false)) {
            if (AppBase.getInstance().getActivityTracker().isInForeground()) {
                showCodePrompt(this, activity, false, new ProtectedCall2(callback), 2);
                return;
            }
        }
        callback.invoke();
    }

    public final void promptNewCode(Activity activity, int attempt, Function0<Unit> callback) {
        String title = AppBase.getInstance().getString(R.string.cfg_set_restricted_code);
        TextInputDialog dialog = new TextInputDialog(title, true, false, 4);
        TextInputDialog.resetInput$default(dialog, code.getValue(), null, 2);
        dialog.show(activity, null, new CodeEntryCall(activity, attempt, this, callback));
    }
}
