/*
 * Runs when the slider is released: it clears seeking and seeks the player to the slider fraction
 * times startOffset.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeekStopListener extends Lambda implements Function0 {

    public final PlayerController controller;
    public final PlayerController.PlayerViews views;

    public SeekStopListener(final PlayerController controller, final PlayerController.PlayerViews views) {
        super(0);
        this.controller = controller;
        this.views = views;
    }

    @Override
    public Object invoke() {
        controller.seeking = false;
        // For example, a fraction of 0.25 with startOffset 3_600_000 seeks to 900_000 ms. With no
        // player, only the flag is cleared.
        long position = (long) (views.seekBar.getPosition() * controller.getIntentData().startOffset);
        Player basePlayer = controller.player;
        if (basePlayer != null) {
            basePlayer.seekTo(position);
        }
        return Unit.INSTANCE;
    }
}
