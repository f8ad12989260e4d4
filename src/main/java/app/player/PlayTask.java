/*
 * Runnable posted by PlayerListener when playback becomes ready. It shows the player HUD with
 * showHud(true) and logs, rather than throws, any Exception.
 */
package app.player;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class PlayTask implements Runnable {

    public final PlayerController player;

    @Override
    public final void run() {
        try {
            this.player.showHud(true);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    public PlayTask(WeakReference weakRef, WeakReference weakRef2, WeakReference weakRef3, PlayerController controller) {
        this.player = controller;
    }

}
