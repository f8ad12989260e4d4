/*
 * A callback that takes a PlaybackCodec, ignores it, and calls launchPlayback(true) on the player
 * of the bound ItemMenu's player-context activity. It then returns Unit.
 */
package app.player.menu;

import app.launch.PlaybackCodec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayerConfigSetter extends Lambda<Unit> implements Function1<PlaybackCodec, Unit> {
    public final ItemMenu $this_apply;

    public PlayerConfigSetter(ItemMenu playerMenuWidget) {
        super(1);
        this.$this_apply = playerMenuWidget;
    }

    @Override
    public Unit invoke(PlaybackCodec playbackCodec) {
        this.$this_apply.playerContext.activity.getPlayer().launchPlayback(true);
        return Unit.INSTANCE;
    }
}
