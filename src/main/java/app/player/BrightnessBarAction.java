package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The brightness entry of the VOD player's playback parameters: shows the brightness bar and
 * gives it the focus, so the remote's keys move it.
 */
public final class BrightnessBarAction extends Lambda<Unit> implements Function0<Unit> {
    public final PlayerMenuBuilder owner;

    public BrightnessBarAction(PlayerMenuBuilder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        PlayerController.PlayerViews views = owner.playerState.getViews();
        views.fadeOutBar(views.brightnessBar, views.brightnessToken);
        views.brightnessBar.requestFocus();
        return Unit.INSTANCE;
    }
}
