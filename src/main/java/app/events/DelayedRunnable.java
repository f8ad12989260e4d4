/*
 * Runnable that UnlockCheckCall posts to the main handler. It runs the stored action and logs any
 * Exception through AppGlobals, so the exception does not escape run.
 */
package app.events;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class DelayedRunnable implements Runnable {
    public final Function0 action;

    public DelayedRunnable(WeakReference p0, WeakReference p1, WeakReference p2, Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        try {
            this.action.invoke();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
