/*
 * A no-argument callback that calls PlayerController.selectTrack with its controller and 3, then
 * returns Unit.
 */
package app.player;

public final class StepThreeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public StepThreeAction(PlayerController player) {
        super(0);
        this.player = player;
    }

    public final PlayerController player;

    @Override
    public final Object invoke() {
        PlayerController.selectTrack(player, 3);
        return kotlin.Unit.INSTANCE;
    }
}
