package app.player;

public final class StepThreeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public StepThreeAction(VodPlayer player) {
        super(0);
        this.player = player;
    }

    public final VodPlayer player;

    @Override
    public final Object invoke() {
        // Fixed track 3; StepOneAction and StepTwoAction pass 1 and 2.
        VodPlayer.selectTrack(player, 3);
        return kotlin.Unit.INSTANCE;
    }
}
