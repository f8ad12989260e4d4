package app.stats;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import wl.ukrainske.tv.R;

/**
 * What the VOD player shows about the stream playing: the video surface's size, the video's
 * height and pixel aspect ratio, the audio bitrate and the number of audio, video and subtitle
 * tracks. Unknown values are left out.
 */
public final class StreamStats {
    public final Pair<Integer, Integer> surfaceSize;
    public final Integer videoHeight;
    public final Double pixelRatio;
    public final Integer audioBitrate;
    public final Integer audioTracks;
    public final Integer videoTracks;
    public final Integer textTracks;

    public StreamStats(Pair<Integer, Integer> surfaceSize, Integer videoHeight, Double pixelRatio, Integer audioBitrate,
                       Integer audioTracks, Integer videoTracks, Integer textTracks) {
        this.surfaceSize = surfaceSize;
        this.videoHeight = videoHeight;
        this.pixelRatio = pixelRatio;
        this.audioBitrate = audioBitrate;
        this.audioTracks = audioTracks;
        this.videoTracks = videoTracks;
        this.textTracks = textTracks;
    }

    /** One line, for example "1920x1080 · 1080p · 128 kbps · Audio tracks: 2". */
    public String format(Context context) {
        List<String> parts = new ArrayList<>();
        if (surfaceSize != null && surfaceSize.getFirst() > 0 && surfaceSize.getSecond() > 0) {
            parts.add(surfaceSize.getFirst() + "x" + surfaceSize.getSecond());
        }
        if (videoHeight != null && videoHeight > 0) {
            parts.add(videoHeight + "p");
        }
        if (pixelRatio != null && pixelRatio > 0 && pixelRatio != 1.0) {
            parts.add(String.format("%.2f", pixelRatio));
        }
        if (audioBitrate != null && audioBitrate > 0) {
            parts.add(audioBitrate / 1000 + " kbps");
        }
        addCount(parts, context, R.string.media_tracks_video, videoTracks);
        addCount(parts, context, R.string.media_tracks_audio, audioTracks);
        addCount(parts, context, R.string.media_tracks_sub, textTracks);
        return String.join(" · ", parts);
    }

    private static void addCount(List<String> parts, Context context, int label, Integer count) {
        if (count != null && count > 1) {
            parts.add(context.getString(label) + ": " + count);
        }
    }
}
