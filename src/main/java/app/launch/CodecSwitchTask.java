/*
 * Replaces the active playback codec for a channel. It builds the codec that codecType selects,
 * starts it once, installs it as the activity's player and passes it to the callback. The switch
 * only happens if the controller still shows the channel captured at construction, so a task
 * posted before a channel change does nothing. Any exception is logged through AppGlobals and not
 * rethrown.
 */
package app.launch;

import app.channels.Channel;
import app.common.AppGlobals;
import app.display.PlaybackController;
import app.exo1.Exo1Codec;
import app.player2.ExoCodec;
import app.player2.SystemCodec;
import kotlin.jvm.internal.Intrinsics;
import app.vlc.VlcCodec;
import kotlin.jvm.functions.Function1;
import java.lang.ref.WeakReference;

public final class CodecSwitchTask implements Runnable {
    public final Channel channel;
    public final PlaybackController playerState;
    public final int codecType;
    public final Function1 callback;

    // The weak references are accepted but not kept.
    public CodecSwitchTask(WeakReference reference, WeakReference reference1, WeakReference reference2, Channel channel,
            PlaybackController playerState, int codecType, Function1 callback) {
        this.channel = channel;
        this.playerState = playerState;
        this.codecType = codecType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // Only switch while the same channel is still playing.
            if (Intrinsics.areEqual(this.channel, this.playerState.channel)) {
                PlaybackCodec newCodec;
                // 1 selects exo, 5 system and 6 exo1. Every other value, 3 included, falls to VLC,
                // whereas CodecFactory.createCodec falls back to exo.
                switch (this.codecType) {
                    case 1:
                        AnalyticsLog.logEvent("switch_codec", "codec", "exo");
                        newCodec = (PlaybackCodec) (new ExoCodec(this.playerState));
                        break;
                    case 5:
                        AnalyticsLog.logEvent("switch_codec", "codec", "system");
                        newCodec = (PlaybackCodec) (new SystemCodec(this.playerState));
                        break;
                    case 6:
                        AnalyticsLog.logEvent("switch_codec", "codec", "exo1");
                        newCodec = (PlaybackCodec) (new Exo1Codec(this.playerState));
                        break;
                    default:
                        AnalyticsLog.logEvent("switch_codec", "codec", "vlc");
                        newCodec = (PlaybackCodec) (new VlcCodec(this.playerState));
                        break;
                }
                PlaybackCodec pc = newCodec;
                // Same once-only guard as launchPlayback and initCodec: started is set before
                // start(), so a second pass does not start the codec again.
                if (!pc.started) {
                    pc.started = true;
                    pc.start();
                }

                // The codec is installed before the callback runs, so the callback already sees
                // the activity pointing at the new codec.
                this.playerState.activity.player = pc;
                this.callback.invoke(pc);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
