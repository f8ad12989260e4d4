package app.player;

public final class StepThreeAction extends ib.i_2 implements hb.a_2 {
    public StepThreeAction(VodPlayer player) {
        super(0);
        this.player = player;
    }

    public final VodPlayer player;

    @Override
    public final Object invoke() {
        // Fixed track 3; StepOneAction and StepTwoAction pass 1 and 2.
        VodPlayer.selectTrack(player, 3);
        return xa.h_2.a;
    }
}
