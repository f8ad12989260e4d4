/*
 * Splits a channel's icon field into a host and two path segments and wraps them in
 * StreamStrategy.Parts.
 */
package app.catalog;

import android.net.Uri;

import app.channels.Channel;
import app.launch.StreamStrategy;
import strings.StringDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UriStreamFactory extends Lambda<StreamStrategy.Parts> implements Function1<Channel, StreamStrategy.Parts> {
    public static final UriStreamFactory INSTANCE = new UriStreamFactory();

    public UriStreamFactory() {
        super(1);
    }

    @Override // Function1
    public StreamStrategy.Parts invoke(Channel channel) {
        StringDecoder.decode(-3003170767620600124L);
        Uri uri = Uri.parse(channel.icon);
        // The icon must parse with at least three path segments; for a path /a/b/c, segment 1 is
        // "b" and segment 2 is "c", and fewer segments make get throw IndexOutOfBoundsException.
        return new StreamStrategy.Parts(uri.getHost(), uri.getPathSegments().get(2), null, uri.getPathSegments().get(1), null, 20);
    }
}
