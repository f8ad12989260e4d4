package app.player;

public final class StepTwoAction extends ib.i_2 implements hb.a_2 {
    public StepTwoAction(VodPlayer player) {
        super(0);
        this.player = player;
    }

    public final VodPlayer player;

    @Override
    public final Object invoke() {
        // Fixed track 2; StepOneAction and StepThreeAction pass 1 and 3.
        VodPlayer.selectTrack(player, 2);
        return xa.h_2.a;
    }
}
