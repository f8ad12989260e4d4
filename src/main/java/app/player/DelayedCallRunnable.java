/*
 * Seeks a PlaybackCodec to the start of a one-based second when run. Any exception is logged
 * instead of thrown.
 */
package app.player;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

import app.launch.PlaybackCodec;

public final class DelayedCallRunnable implements Runnable {

    public final PlaybackCodec codec;

    public final int seconds;

    public DelayedCallRunnable(
            WeakReference weakReference,
            WeakReference weakReference2,
            WeakReference weakReference3,
            PlaybackCodec codec,
            int seconds) {
        this.codec = codec;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        try {
            // Seconds are one-based. For example, 1 seeks to 0 ms and 5 to 4000 ms. The
            // subtraction happens in int before widening to long.
            this.codec.seekTo(
                    (this.seconds - 1) * 1000L);
        } catch (Exception e) {
            AppGlobals l = AppGlobals.INSTANCE;
            l.logError(e, null);
        }
    }
}
