/*
 * Builds a playlist address from the playlist's login and password, appending "user:pass" as one
 * piece between decoded segments. preferredFormat reports one fixed format for every channel.
 */
package app.catalog;

import android.net.Uri;

import app.channels.Channel;
import app.common.UriBuilder;
import strings.StringDecoder;

public final class UserPassProvider extends SourceBase {
    public UserPassProvider() {
        super(3, null, null, null, null, 30);
    }

    @Override // app.catalog.SourceBase
    public Uri buildUri() {
        String user = getPlaylist().login;
        // Both login and pass are required; if either is null, no address is built.
        if (user == null) {
            return null;
        }
        String pass = getPlaylist().pass;
        if (pass == null) {
            return null;
        }
        UriBuilder append = UriBuilder.Companion.create$default(UriBuilder.BASE, StringDecoder.decode(-3003186117833716028L), false, null, 6);
        UriBuilder.appendSegment$default(append, StringDecoder.decode(-3003186160783388988L), false, 2);
        // Login and password are joined with ':' into one piece, so "u" and "p" give "u:p".
        append.append(user + ":" + pass, true);
        UriBuilder.appendSegment$default(append, StringDecoder.decode(-3003186169373323580L), false, 2);
        UriBuilder.appendSegment$default(append, StringDecoder.decode(-3003186177963258172L), false, 2);
        return append.build();
    }

    @Override // app.catalog.SourceBase
    public String preferredFormat(Channel channel) {
        // The channel argument is ignored; the same decoded format is returned for all channels.
        return StringDecoder.decode(-3003186233797833020L);
    }
}
