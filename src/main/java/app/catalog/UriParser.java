/*
 * Maps a Channel to a StreamStrategy.Parts built from its stream URL. The parts are the host, the
 * third path segment with its last extension cut off, and the second path segment. ItemSource
 * passes the single shared instance to every strategy it creates.
 */
package app.catalog;

import android.net.Uri;

import app.channels.Channel;
import app.launch.StreamStrategy;
import strings.StringDecoder;

// Splits a channel's stream URL into its host and path segments.
public final class UriParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final UriParser instance = new UriParser();

    public UriParser() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Channel channel = (Channel) o;
        StringDecoder.decode(-3003184739149214012L);
        Uri uri = Uri.parse(channel.url);
        String host = uri.getHost();
        String thirdSegment = uri.getPathSegments().get(2);
        StringDecoder.decode(-3003184752034115900L);
        // With the segment itself as the default, a name without a dot stays whole: "c.m3u8" gives
        // "c" and "live" stays "live".
        String baseName = kotlin.text.StringsKt.substringBeforeLast(thirdSegment, '.', thirdSegment);
        String secondSegment = uri.getPathSegments().get(1);
        return new StreamStrategy.Parts(host, baseName, null, secondSegment, null, 20);
    }
}
