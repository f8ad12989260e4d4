/*
 * A no-argument callback that applies a fixed playback speed. It first stores the value on the
 * ItemMenu's PlaybackController, then passes it to the activity's player, and returns Unit.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SetSpeedAction extends Lambda implements Function0 {
    public final ItemMenu player;
    public final double speed;

    public SetSpeedAction(ItemMenu playerMenuWidget, double d) {
        super(0);
        player = playerMenuWidget;
        speed = d;
    }

    @Override
    public final Object invoke() {
        PlaybackController playbackController = player.playerContext;
        playbackController.speed = speed;
        playbackController.activity.getPlayer().setSpeed(speed);
        return Unit.INSTANCE;
    }
}
