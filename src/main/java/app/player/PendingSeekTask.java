package app.player;

import a5.Lazies;
import app.channels.TimedStamp;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Posted a second after each seek key of the VOD player: once the pending seek (frameStats) is
 * over a second old it is applied, so key presses in a row add up to one jump.
 */
public final class PendingSeekTask implements Runnable {
    public final PlayerController controller;

    public PendingSeekTask(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        TimedStamp pending = this.controller.frameStats;
        if (pending == null) {
            return;
        }
        if (!pending.isExpired()) {
            this.controller.handler.postDelayed(this, 100L);
            return;
        }
        this.controller.frameStats = null;
        this.controller.seeking = false;
        ExoPlayer player = this.controller.player;
        if (player != null) {
            player.seekTo(Math.max(0L, player.getCurrentPosition() + Lazies.seekOffset(pending)));
        }
        this.controller.showHud(true);
    }
}
