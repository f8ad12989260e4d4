/*
 * Builds a URI from a playlist's token when invoked, and returns null if there is no token. It
 * starts at UriBuilder.ROOT with a decoded base string and adds two decoded segments, then the
 * token, then one more decoded segment.
 */
package app.launch;

import android.net.Uri;

import strings.StringDecoder;
import app.common.UriBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackUriBuilder extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist request;

    public FeedbackUriBuilder(PlaylistRepository.Playlist playlist) {
        super(0);
        this.request = playlist;
    }

    @Override
    public Object invoke() {
        String str = this.request.token;
        Uri uri = null;
        if (str != null) {
            UriBuilder builder = UriBuilder.Companion.create(UriBuilder.ROOT, StringDecoder.decode(-3003161709534572860L), true, null, 4);
            UriBuilder.appendPath(builder, StringDecoder.decode(-3003161743894311228L), false, 2);
            UriBuilder.appendPath(builder, StringDecoder.decode(-3003161756779213116L), false, 2);
            // Unlike the other builders, the token here is its own segment and is followed by a
            // further fixed segment.
            UriBuilder.appendPath(builder, str, false, 2);
            UriBuilder.appendPath(builder, StringDecoder.decode(-3003161769664115004L), false, 2);
            uri = builder.build();
        }
        return uri;
    }
}
