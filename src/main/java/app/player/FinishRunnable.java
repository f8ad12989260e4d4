/*
 * Finishes the activity owned by a PlayerController when run. Any exception, such as one from a
 * null activity field, is logged instead of propagated.
 */
package app.player;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class FinishRunnable implements Runnable {
    public FinishRunnable(
            WeakReference weakReference,
            WeakReference weakReference2,
            WeakReference weakReference3,
            PlayerController player) {
        this.player = player;
    }

    public final PlayerController player;

    @Override
    public final void run() {
        try {
            this.player.activity.finish();
        } catch (Exception e) {
            AppGlobals l = AppGlobals.INSTANCE;
            l.logError(e, null);
        }
    }
}
