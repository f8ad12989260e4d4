package app.player.menu;

import app.events.ChannelMeta;
import app.launch.PlaybackCodec;
import app.player2.PlayerEngine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WatchedStateSetter extends Lambda implements Function1
{
    public final PlaybackCodec playerState;

    public WatchedStateSetter(PlaybackCodec playbackCodec)
    {
        super(1);
        this.playerState = playbackCodec;
    }

    public final Object invoke(Object obj)
    {
        ChannelMeta channelMeta = (ChannelMeta) obj;
        // Throws ClassCastException if the captured codec is not a PlayerEngine.
        PlayerEngine playerEngine = (PlayerEngine) this.playerState;
        Boolean bool = null;
        if (!playerEngine.isActive) {
            bool = Boolean.TRUE;
        }
        // Set to TRUE only while the engine is inactive; otherwise the field is cleared to null.
        channelMeta.errorCode = bool;
        return Unit.INSTANCE;
    }
}
