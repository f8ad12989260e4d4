/*
 * Seeks the ExoPlayer held by a PlayerController to the start of a one-based second. It does
 * nothing if that player is null at run time, and any exception is logged.
 */
package app.player;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class DelayedSeekRunnable implements Runnable {
    public DelayedSeekRunnable(
            WeakReference weakReference,
            WeakReference weakReference2,
            WeakReference weakReference3,
            PlayerController player,
            int seconds) {
        this.player = player;
        this.seconds = seconds;
    }

    public final PlayerController player;

    public final int seconds;

    @Override
    public final void run() {
        com.google.android.exoplayer2.Player p;
        try {
            PlayerController player = this.player;
            int seconds = this.seconds;
            // The player is read when run executes, not at construction. Whatever the controller
            // holds at that moment is used, and null skips the seek.
            p = player.player;
            if (p != null) {
                // For example, seconds 10 gives 9000 ms and seconds 1 gives 0. The subtraction is
                // done in int before widening.
                long l = (seconds - 1) * 1000L;
                p.seekTo(l);
            }
        } catch (Exception e) {
            AppGlobals l_2 = AppGlobals.INSTANCE;
            l_2.logError(e, null);
        }
    }
}
