package app.player;

/**
 * Applies speed, narrowed to float, to the player. Does nothing while exoPlayer is null.
 */
public final class PlaybackSpeedSetter extends ib.i_2 implements hb.a_2 {

    public final VodPlayer player;
    public final double speed;

    @Override
    public Object invoke() {

        b5.w1_2 p = player.exoPlayer;
        if (p != null) {
            b5.m1_2 parameters = new b5.m1_2((float) speed, 1f);
            p.h0();
            p.d.setPlaybackParameters(parameters);
        }
        return xa.h_2.a;
    }

    public PlaybackSpeedSetter(VodPlayer player, double speed) {
        super(0);
        this.player = player;
        this.speed = speed;
    }
}
