/*
 * Shows the player menu for the builder's player state when run, catching any exception from the
 * menu code and logging it instead of letting it propagate.
 */
package app.player;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class DelayedActionRunnable implements Runnable {
    public final PlayerMenuBuilder menuBuilder;

    public DelayedActionRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, PlayerMenuBuilder playerMenuBuilder) {
        this.menuBuilder = playerMenuBuilder;
    }

    @Override
    public final void run() {
        try {
            PlayerController.showMenu(this.menuBuilder.playerState, null, 1);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
