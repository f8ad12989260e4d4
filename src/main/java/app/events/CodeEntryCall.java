/*
 * Handles text typed into the set-code dialog that RestrictedCode.promptNewCode opens. A
 * four-digit entry is saved to settings and replaces the cached RestrictedCode.code. It also sets
 * lastUnlockTime to 0, so the unlock period counts as expired, and then runs the optional
 * callback. Any other entry shows an error toast naming the rejected text. When depth is 1 or 2,
 * the prompt is reopened through RetryPrompt on the main handler.
 */
package app.events;

import android.app.Activity;

import app.core.DeviceUtils;
import app.player.AppBase;
import app.common.AppGlobals;
import app.settings.AppSettings2;
import app.util.AppUtils;
import app.util.RandomUtils;
import kotlin.LazyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class CodeEntryCall extends Lambda<Unit> implements Function1<String, Unit> {
    public final Activity $activity;
    public final int $depth;
    public final Function0<Unit> $callback;

    public CodeEntryCall(Activity activity, int depth, RestrictedCode settings, Function0<Unit> callback) {
        super(1);
        $activity = activity;
        $depth = depth;
        $callback = callback;
    }

    @Override
    public Unit invoke(String attempt) {
        // a new code must be exactly four digits
        if (attempt.length() == 4 && AppUtils.isAllDigits(attempt)) {
            AppSettings2.options.set(AppSettings2.restrictedCode, attempt, false);
            // The Lazy itself is replaced, not its value, because a Lazy keeps its first result;
            // without this, isLocked would keep comparing against the old code.
            RestrictedCode.code = LazyKt.lazy(new StoredCode(attempt));
            RestrictedCode.lastUnlockTime = 0L;
            Function0<Unit> callback = $callback;
            // The callback is optional; when it is null, the success path ends after storing the
            // code.
            if (callback != null) {
                callback.invoke();
            }
        } else {
            Activity activity = $activity;
            DeviceUtils.INSTANCE.showToast(activity,
                    AppBase.getInstance().getString(R.string.cfg_set_restricted_code) + ": " + attempt + ": "
                    + AppBase.getInstance().getString(R.string.error_occurred), null);
            int depth = $depth;
            // ask again after the first and second failed entry
            if (1 <= depth && depth < 3) {
                long delay = RandomUtils.seconds(1.5);
                RetryPrompt retry = new RetryPrompt(null, null, null, $activity, $depth, $callback);
                if (delay <= 0L) {
                    AppGlobals.mainHandler.getValue().post(retry);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(retry, delay);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
