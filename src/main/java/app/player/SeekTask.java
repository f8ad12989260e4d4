/*
 * Runnable posted by ErrorTask to resume playback at a saved position given in seconds. It seeks
 * one second earlier, so a value of 45 seeks to 44 000 ms. A null player is skipped, and any
 * exception is logged.
 */
package app.player;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class SeekTask implements Runnable {

    public final PlayerController player;
    public final int seconds;

    @Override
    public final void run() {
        try {
            com.google.android.exoplayer2.Player basePlayer = this.player.player;
            if (basePlayer != null) {
                basePlayer.seekTo((seconds - 1) * 1000L);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    public SeekTask(WeakReference weakRef, WeakReference weakRef2, WeakReference weakRef3, PlayerController controller, int i) {
        this.player = controller;
        this.seconds = i;
    }

}
