/*
 * Seeks the stored PlaybackCodec to the stored position when run; an Exception thrown by seekTo is
 * passed to AppGlobals.logError instead of escaping run.
 */
package app.player;

import app.common.AppGlobals;
import app.launch.PlaybackCodec;
import java.lang.ref.WeakReference;

public final class DelayedSeekRunnable2 implements Runnable {
    public final PlaybackCodec target;
    public final long position;

    public DelayedSeekRunnable2(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, PlaybackCodec playbackCodec, long position) {
        this.target = playbackCodec;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The position is fixed at construction, so every run seeks to the value captured
            // then.
            this.target.seekTo(this.position);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
