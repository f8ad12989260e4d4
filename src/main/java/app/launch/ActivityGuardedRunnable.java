/*
 * Runs a player seek on the main thread, but only while the activity it was posted for is still
 * alive and not finishing. PlaybackStarter creates it with the shift in milliseconds and the
 * controller. Any exception thrown while seeking is logged through AppGlobals rather than reaching
 * the handler.
 */
package app.launch;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class ActivityGuardedRunnable implements Runnable {

    public final WeakReference<Activity> activityRef;

    public final long positionMs;

    public final PlaybackCodec controller;

    public ActivityGuardedRunnable(WeakReference context, WeakReference service, WeakReference activityRef, long value, PlaybackCodec controller) {
        this.activityRef = activityRef;
        this.positionMs = value;
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            WeakReference<Activity> weakReference = this.activityRef;
            // A null reference means no activity was captured, so the seek runs without the
            // liveness check.
            if (weakReference != null) {
                Activity activity = weakReference.get();
                // Skip when the activity is gone or finishing
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            // The seek goes to the controller's current player activity, read at run time, not to
            // the activity held in activityRef.
            this.controller.playerState.activity.seekBy(this.positionMs);
        } catch (Exception th) {
            AppGlobals.INSTANCE.logError(th, null);
        }
    }
}
