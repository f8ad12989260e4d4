/*
 * Runnable that asks a HomeFragment to update its menu items and logs any exception through
 * AppGlobals instead of letting it reach the handler's thread. ArchiveListener.onResume posts it
 * on the main handler.
 */
package app.player;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class DelayedRefreshTask implements Runnable {
    public final HomeFragment homeFragment;

    public DelayedRefreshTask(WeakReference reference, WeakReference reference1, WeakReference reference2,
            HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        try {
            this.homeFragment.updateMenuItems();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
