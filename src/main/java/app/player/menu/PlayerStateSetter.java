/*
 * Ignores the PlaybackCodec it receives and restarts playback through the menu's player activity
 * with launchPlayback(true); a non-null argument of another type still fails the cast.
 */
package app.player.menu;

import app.launch.PlaybackCodec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayerStateSetter extends Lambda implements Function1
{
    public final ItemMenu settings;

    public PlayerStateSetter(ItemMenu playerMenuWidget)
    {
        super(1);
        this.settings = playerMenuWidget;
    }

    public final Object invoke(Object obj)
    {
        PlaybackCodec playbackCodec = (PlaybackCodec) obj;
        this.settings.playerContext.activity.getPlayer().launchPlayback(true);
        return Unit.INSTANCE;
    }
}
