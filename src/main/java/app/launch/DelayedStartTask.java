/*
 * Finishes a seek for PlaybackCodec.seekTo on the main thread. It stores the target time as the
 * controller's shiftMs, clears the paused flag that seekTo set, and opens the resolved URL on the
 * codec. Exceptions are logged, not rethrown.
 */
package app.launch;

import app.common.AppGlobals;
import app.display.PlaybackController;
import java.lang.ref.WeakReference;

public final class DelayedStartTask implements Runnable {
    public final long timestamp;
    public final String url;
    public final PlaybackCodec player;

    // The weak references are accepted but not kept.
    public DelayedStartTask(WeakReference reference, WeakReference reference1, WeakReference reference2, long timestamp, String url, PlaybackCodec player) {
        this.player = player;
        this.timestamp = timestamp;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            PlaybackCodec player = this.player;
            PlaybackController state = player.playerState;
            state.shiftMs = this.timestamp;
            state.paused = false;
            player.openUrl(this.url);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
