/*
 * Loads the controller's intent url into its ExoPlayer with the given SourceType and starts
 * playback. The media source comes from MediaSourceFactory with the intent's user agent, referer
 * and catalog item. prepare and then setPlayWhenReady(true) follow in that order. ErrorTask uses
 * it for both immediate and delayed retries.
 */
package app.player;

import app.player2.MediaSourceFactory;
import app.player2.StreamPlayer;

public final class PlaybackStartAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final PlayerController player;
    public final StreamPlayer.SourceType type;

    @Override
    public Object invoke() {
        com.google.android.exoplayer2.ExoPlayer exoPlayer = this.player.player;
        if (exoPlayer != null) {
            exoPlayer.setMediaSource(MediaSourceFactory.createMediaSource(MediaSourceFactory.INSTANCE, this.player.activity,
                    this.player.getIntentData().url, this.type, null, this.player.getIntentData().userAgent, this.player.getIntentData().referer,
                    this.player.getIntentData().item,
                    8));
        }
        // The player field is read again before each step, so a null player skips that step rather
        // than throwing.
        com.google.android.exoplayer2.ExoPlayer exoPlayer2 = this.player.player;
        if (exoPlayer2 != null) {
            exoPlayer2.prepare();
        }
        com.google.android.exoplayer2.ExoPlayer exoPlayer3 = this.player.player;
        if (exoPlayer3 != null) {
            exoPlayer3.setPlayWhenReady(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    public PlaybackStartAction(PlayerController controller, StreamPlayer.SourceType type) {
        super(0);
        this.player = controller;
        this.type = type;
    }

}
