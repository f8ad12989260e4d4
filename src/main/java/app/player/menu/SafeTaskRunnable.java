/*
 * A Runnable that calls updateCounts on the given SearchDialog and logs any Exception through
 * AppGlobals instead of letting it escape. The three WeakReference arguments are not stored.
 */
package app.player.menu;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class SafeTaskRunnable implements Runnable {
    public final SearchDialog task;

    public SafeTaskRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, SearchDialog searchDialog) {
        this.task = searchDialog;
    }

    @Override
    public final void run() {
        try {
            this.task.updateCounts();
        } catch (Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
    }
}
