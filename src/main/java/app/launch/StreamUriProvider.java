/*
 * Builds a URI for the given playlist on demand. When the playlist's token is set, the token plus
 * a decoded suffix is appended as a path to a builder made from a decoded base. With no token, the
 * result is null.
 */
package app.launch;

import android.net.Uri;
import app.common.UriBuilder;
import strings.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StreamUriProvider extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist source;

    public StreamUriProvider(PlaylistRepository.Playlist source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        String token = source.token;
        Uri uri = null;
        // A null token yields a null result instead of a URI.
        if (token != null) {
            UriBuilder builder = UriBuilder.Factory.create$default(UriBuilder.factory, StringDecoder.decode(-3003160494058828092L), false, null, 6);
            UriBuilder.appendPath$default(builder, source.token + StringDecoder.decode(-3003160549893402940L), false, 2);
            uri = builder.build();
        }

        return uri;
    }
}
