/*
 * Runs a menu item's action as a Runnable, reading the action only when run, so a null action is
 * skipped; any Exception it throws is logged through AppGlobals instead of leaving run().
 */
package app.player.menu;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class PendingCallbackRunnable implements Runnable {
    public final ActionSheet.MenuItem request;

    @Override
    public final void run() {
        try {
            kotlin.jvm.functions.Function0 action = request.action;
            if (action != null) {
                action.invoke();
            }
        } catch (Exception t) {
            AppGlobals.INSTANCE.logError(t, null);
        }
    }

    /**
     * Only the menu item is kept; the three weak references are not stored.
     */
    public PendingCallbackRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, ActionSheet.MenuItem menuItem) {
        this.request = menuItem;
    }
}
