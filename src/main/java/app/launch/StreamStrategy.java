package app.launch;

import android.net.Uri;

import app.channels.Channel;
import app.channels.Programme;
import kotlin.jvm.functions.Function1;

/**
 * How a source on a Flussonic-style media server makes a channel's addresses: the parts (server,
 * stream name, token) come from the channel through the source's part reader, and the kind picks
 * the stream format. Primary plays HLS (index.m3u8, catch-up as index-START-DURATION.m3u8);
 * Fallback plays MPEG-TS (mpegts, catch-up as timeshift_abs-START.ts).
 */
public abstract class StreamStrategy {
    public final Function1<? super Channel, ? extends Parts> parts;

    /** Where a channel's stream is: server host, stream name, scheme, access token, extra query. */
    public static final class Parts {
        public final String host;
        public final String stream;
        public final String scheme;
        public final String token;
        public final String query;

        /** Bits of mask leave the argument of the same position at its default (scheme http, no query). */
        public Parts(String host, String stream, String scheme, String token, String query, int mask) {
            this.host = host;
            this.stream = stream;
            this.scheme = (mask & 4) != 0 || scheme == null ? "http" : scheme;
            this.token = (mask & 8) != 0 ? null : token;
            this.query = (mask & 16) != 0 ? null : query;
        }
    }

    public StreamStrategy(Function1<? super Channel, ? extends Parts> parts) {
        this.parts = parts;
    }

    /** The last path segment of the live stream. */
    public abstract String liveSegment();

    /** The last path segment of the stream from start (seconds) for duration seconds. */
    public abstract String archiveSegment(long start, long duration);

    public final String resolve(Channel channel) {
        return build(channel, liveSegment());
    }

    /** The catch-up address of a programme, offsetSeconds into it. */
    public final String resolveAt(Channel channel, Programme programme, int offsetSeconds) {
        long start = (long) programme.startSeconds + offsetSeconds;
        long duration = Math.max(0, programme.getDurationSeconds() - offsetSeconds);
        return build(channel, archiveSegment(start, duration));
    }

    private String build(Channel channel, String segment) {
        Parts found = parts.invoke(channel);
        if (found == null || found.host == null || found.stream == null) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder().scheme(found.scheme).encodedAuthority(found.host).appendPath(found.stream).appendPath(segment);
        String query = found.token != null ? "token=" + Uri.encode(found.token) : null;
        if (found.query != null) {
            query = query != null ? query + "&" + found.query : found.query;
        }
        return builder.encodedQuery(query).build().toString();
    }

    public static final class Primary extends StreamStrategy {
        public Primary(Function1<? super Channel, ? extends Parts> parts) {
            super(parts);
        }

        @Override
        public String liveSegment() {
            return "index.m3u8";
        }

        @Override
        public String archiveSegment(long start, long duration) {
            return "index-" + start + "-" + duration + ".m3u8";
        }
    }

    public static final class Fallback extends StreamStrategy {
        public Fallback(Function1<? super Channel, ? extends Parts> parts) {
            super(parts);
        }

        @Override
        public String liveSegment() {
            return "mpegts";
        }

        @Override
        public String archiveSegment(long start, long duration) {
            return "timeshift_abs-" + start + ".ts";
        }
    }
}
