/*
 * Runs main-looper messages only while unpaused and while its activity is still reachable.
 * Messages that arrive during a pause are held, then replayed ahead of others when
 * setPaused(false) is called.
 */
package app.launcher;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.common.AppGlobals;
import java.lang.ref.WeakReference;
import java.util.Stack;

public final class PausableHandler extends Handler {

    public boolean paused;
    public WeakReference<Activity> activityRef;
    public final Stack<Message> pendingMessages = new Stack<>();


    public PausableHandler(Activity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }


    /**
     * Unpausing pops the held messages last-first and sends each to the front, so m1, m2, m3 held
     * in that order run as m1, m2, m3, ahead of anything already queued. Setting the current state
     * again does nothing.
     */
    public final void setPaused(boolean newPaused) {
        if (this.paused == newPaused) {
            return;
        }
        if (newPaused) {
            this.paused = true;
        } else {
            this.paused = false;
            while (!this.pendingMessages.isEmpty()) {
                sendMessageAtFrontOfQueue(this.pendingMessages.pop());
            }
        }
    }
    @Override
    public void dispatchMessage(Message msg) {
        if (paused) {
            // A copy is held because the looper recycles the original message after dispatch.
            pendingMessages.push(Message.obtain(msg));
            return;
        }
        try {
            final WeakReference<Activity> activityWeakReference = activityRef;
            // Once the activity has been collected, messages are dropped, not held.
            if (activityWeakReference == null) {
                return;
            }
            if (activityWeakReference.get() == null) {
                return;
            }
            kotlin.Unit unit;
            // A callback runs in place of handleMessage; only messages without one reach
            // super.dispatchMessage.
            Runnable callback = msg.getCallback();
            if (callback != null) {
                callback.run();
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                super.dispatchMessage(msg);
            }
        } catch (Exception e) {
            // Exceptions from either path are logged and not rethrown, so the looper keeps
            // running.
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
