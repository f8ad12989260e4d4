/*
 * Builds a URI from a playlist's token when invoked as a no-argument function, and returns null if
 * the token is null. UriBuilder starts from ROOT with a decoded base string, then three path
 * segments are appended, the last being the token joined to a decoded suffix.
 */
package app.launch;

import android.net.Uri;

import strings.StringDecoder;
import app.common.UriBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelUriBuilder extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist request;

    public ChannelUriBuilder(PlaylistRepository.Playlist playlist) {
        super(0);
        this.request = playlist;
    }

    @Override
    public Object invoke() {
        String str = this.request.token;
        Uri uri = null;
        if (str != null) {
            UriBuilder builder = UriBuilder.Companion.create(UriBuilder.ROOT, StringDecoder.decode(-3003161284332810556L), true, null, 4);
            UriBuilder.appendPath(builder, StringDecoder.decode(-3003161340167385404L), false, 2);
            UriBuilder.appendPath(builder, StringDecoder.decode(-3003161378822091068L), false, 2);
            // The token and suffix form one segment; each appendPath call extends the same
            // builder, so segments appear in call order.
            UriBuilder.appendPath(builder, str + StringDecoder.decode(-3003161404591894844L), false, 2);
            uri = builder.build();
        }
        return uri;
    }
}
