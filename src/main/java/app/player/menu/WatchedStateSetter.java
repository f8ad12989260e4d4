package app.player.menu;

import app.events.ChannelMeta;
import app.launch.PlaybackCodec;
import app.player2.ExoCodec;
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
        // Throws ClassCastException if the captured codec is not an ExoCodec.
        ExoCodec playerEngine = (ExoCodec) this.playerState;
        Boolean bool = null;
        if (!playerEngine.soundSoft) {
            bool = Boolean.TRUE;
        }
        // Toggles software audio: TRUE while the codec uses the hardware decoders, else cleared
        // to null (the default).
        channelMeta.soundSoft = bool;
        return Unit.INSTANCE;
    }
}
