package app.player2;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.List;

import app.common.AppGlobals;

/**
 * Builds an ExoPlayer with its track selector. softAudio makes audio go through the software
 * decoders where the device has one for the format; tunneling turns on tunneled playback, which
 * the track selector uses where the device supports it.
 */
public final class PlayerFactory {
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    /** Prefers software decoders for audio formats and keeps the default order for the others. */
    public static final MediaCodecSelector SOFTWARE_AUDIO = new MediaCodecSelector() {
        @Override
        public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
                throws MediaCodecUtil.DecoderQueryException {
            List<MediaCodecInfo> infos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            if (!MimeTypes.isAudio(mimeType)) {
                return infos;
            }
            ArrayList<MediaCodecInfo> software = new ArrayList<>();
            for (MediaCodecInfo info : infos) {
                if (info.softwareOnly) {
                    software.add(info);
                }
            }
            return software.isEmpty() ? infos : software;
        }
    };

    private PlayerFactory() {
    }

    public static final class Result {
        /** Null when the player could not be built. */
        public final ExoPlayer player;
        public final DefaultTrackSelector options;

        public Result(ExoPlayer player, DefaultTrackSelector options) {
            this.player = player;
            this.options = options;
        }
    }

    /** parameters: the track selection to start from; null keeps the selector's defaults. */
    public final Result create(Context context, DefaultTrackSelector.Parameters parameters, boolean softAudio, boolean tunneling) {
        try {
            DefaultTrackSelector selector = new DefaultTrackSelector(context);
            DefaultTrackSelector.Parameters.Builder builder = parameters != null ? parameters.buildUpon() : selector.buildUponParameters();
            selector.setParameters(builder.setTunnelingEnabled(tunneling));
            DefaultRenderersFactory renderers = new DefaultRenderersFactory(context)
                    .setEnableDecoderFallback(true)
                    .setMediaCodecSelector(softAudio ? SOFTWARE_AUDIO : MediaCodecSelector.DEFAULT);
            ExoPlayer player = new ExoPlayer.Builder(context, renderers).setTrackSelector(selector).build();
            return new Result(player, selector);
        } catch (RuntimeException e) {
            AppGlobals.INSTANCE.logError(e, null);
            return new Result(null, null);
        }
    }
}
