/*
 * No-argument function bound to a PlayerController and a speed. It builds PlaybackParameters with
 * that speed and pitch 1 and sets them on the controller's ExoPlayer.
 */
package app.player;

/**
 * Applies speed, narrowed to float, to the player. Does nothing while there is no player.
 */
public final class PlaybackSpeedSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final PlayerController player;
    public final double speed;

    @Override
    public Object invoke() {

        com.google.android.exoplayer2.ExoPlayer p = player.player;
        if (p != null) {
            // ExoPlayer rejects a speed of zero or less, so callers must pass a positive value.
            com.google.android.exoplayer2.PlaybackParameters parameters = new com.google.android.exoplayer2.PlaybackParameters((float) speed, 1f);
            p.setPlaybackParameters(parameters);
        }
        return kotlin.Unit.INSTANCE;
    }

    public PlaybackSpeedSetter(PlayerController player, double speed) {
        super(0);
        this.player = player;
        this.speed = speed;
    }
}
