/*
 * Builds a URI for a playlist that has a token: a decoded base from UriBuilder.ROOT, then the
 * playlist's server, then the token, then a fixed final segment. A null token returns null.
 */
package app.launch;

import android.net.Uri;

import strings.StringDecoder;
import app.common.UriBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportUriBuilder extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist request;

    public ReportUriBuilder(PlaylistRepository.Playlist playlist) {
        super(0);
        this.request = playlist;
    }

    @Override
    public Object invoke() {
        PlaylistRepository.Playlist playlist = this.request;
        String str = playlist.token;
        Uri uri = null;
        if (str != null) {
            String str2 = playlist.server;
            // A null server falls back to a decoded default, so the server segment is always
            // present.
            if (str2 == null) {
                str2 = StringDecoder.decode(-3003161434656665916L);
            }
            UriBuilder builder = UriBuilder.Companion.create(UriBuilder.ROOT, StringDecoder.decode(-3003161469016404284L), true, null, 4);
            // Server and token go in as separate segments, server first.
            UriBuilder.appendPath(builder, str2, false, 2);
            UriBuilder.appendPath(builder, str, false, 2);
            UriBuilder.appendPath(builder, StringDecoder.decode(-3003161524850979132L), false, 2);
            uri = builder.build();
        }
        return uri;
    }
}
