/*
 * Passes a URL to the controller's supportsUrl on the main thread. If the pending time shift is
 * over one second and the controller reports it is not available, it also posts a separate seek by
 * that shift. ResolvedPlaybackTask creates and posts it. The done callback fires once the seek has
 * been posted, not once the seek has run. Exceptions are logged.
 */
package app.launch;


import java.lang.ref.WeakReference;

import app.common.AppGlobals;
import kotlin.jvm.functions.Function0;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlaybackStarter implements Runnable {

    public final PlaybackCodec controller;

    public final String url;

    public final long shiftMs;

    public final Function0 onDone;

    public PlaybackStarter(WeakReference context, WeakReference service, WeakReference aliveCheck, PlaybackCodec controller, String key, long value, Function0 function0) {
        this.controller = controller;
        this.url = key;
        this.shiftMs = value;
        this.onDone = function0;
    }

    @Override
    public final void run() {
        try {
            this.controller.supportsUrl(this.url);
            // Shifts of 1000 ms or less never seek. For example, shiftMs 1500 with isAvailable
            // false posts a 1500 ms seek, while 800 does not.
            if (this.shiftMs > 1000 && !this.controller.isAvailable()) {
                AppGlobals appGlobals = AppGlobals.INSTANCE;
                PlayerActivity activity = this.controller.playerState.activity;
                long delayMs = Integer.valueOf(-1).longValue();
                // A weak reference lets the seek be skipped once the activity is gone. With no
                // player activity the reference is null, and ActivityGuardedRunnable then seeks
                // without checking.
                WeakReference activityRef = activity != null ? new WeakReference<>(activity) : null;
                ActivityGuardedRunnable task = new ActivityGuardedRunnable(null, null, activityRef, this.shiftMs, this.controller);
                // A non-positive delay posts the task right away
                if (delayMs <= 0L) {
                    AppGlobals.mainHandler.getValue().post(task);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(task, delayMs);
                }
            }
            // onDone runs whether or not a seek was posted, but an exception earlier in the block
            // skips it.
            this.onDone.invoke();
        } catch (Exception th) {
            AppGlobals.INSTANCE.logError(th, null);
        }
    }
}
