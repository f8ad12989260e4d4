/*
 * Runs a one-argument callback on a stored argument unless the tracked activity has gone;
 * exceptions from the callback are logged through AppGlobals, not thrown from run().
 */
package app.player.menu;

import android.app.Activity;

import app.common.AppGlobals;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class SafeActivityCallback implements Runnable {
    public final WeakReference activityRef;
    public final Function1 callback;
    public final Object argument;

    @Override
    public final void run() {
        boolean z;
        try {
            WeakReference weakReference = activityRef;
            // With no reference the callback always runs; with one, it runs only if the activity
            // is still reachable and not finishing.
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                z = !(activity == null || activity.isFinishing());
            } else {
                z = true;
            }
            if (z) {
                callback.invoke(argument);
            }
        } catch (Exception t) {
            AppGlobals.INSTANCE.logError(t, null);
        }
    }

    public SafeActivityCallback(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, Function1 function1, Object obj) {
        // Only the third weak reference is kept; the first two are ignored.
        this.activityRef = weakReference3;
        this.callback = function1;
        this.argument = obj;
    }
}
