package app.events;

import android.app.Activity;
import app.common.AppGlobals;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for a new code again after a wrong entry, one attempt further on, so CodeEntryCall stops
 * asking after the third.
 */
public final class RetryPrompt implements Runnable {
    public final Activity activity;
    public final int depth;
    public final Function0<Unit> callback;

    public RetryPrompt(WeakReference p0, WeakReference p1, WeakReference p2, Activity activity, int depth, Function0<Unit> callback) {
        this.activity = activity;
        this.depth = depth;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            if (!activity.isFinishing()) {
                RestrictedCode.INSTANCE.promptNewCode(activity, depth + 1, callback);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
