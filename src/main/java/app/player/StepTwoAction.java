package app.player;

public final class StepTwoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public StepTwoAction(VodPlayer player) {
        super(0);
        this.player = player;
    }

    public final VodPlayer player;

    @Override
    public final Object invoke() {
        // Fixed track 2; StepOneAction and StepThreeAction pass 1 and 3.
        VodPlayer.selectTrack(player, 2);
        return kotlin.Unit.INSTANCE;
    }
}
