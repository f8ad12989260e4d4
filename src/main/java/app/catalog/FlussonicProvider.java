/*
 * Builds a playlist address by appending four path segments to a decoded base, with the playlist
 * token as the third; a null or blank token yields null instead of an address.
 */
package app.catalog;

import android.net.Uri;

import app.common.UriBuilder;
import app.catalog.SourceBase.StreamType;
import strings.StringDecoder;
import kotlin.text.StringsKt;

public final class FlussonicProvider extends SourceBase {
    public FlussonicProvider() {
        super(null, null, null, null, null, 31);
        this.streamType = StreamType.Flussonic;
    }

    @Override // app.catalog.SourceBase
    public Uri buildUri() {
        String alias = getPlaylist().token;
        // Blank tokens such as "  " are rejected along with null; otherwise an empty token segment
        // would still be appended.
        if (alias == null || StringsKt.isBlank(alias)) {
            return null;
        }
        UriBuilder append = UriBuilder.Companion.create$default(UriBuilder.BASE, StringDecoder.decode(-3003186246682734908L), false, null, 6);
        UriBuilder.appendSegment$default(append, StringDecoder.decode(-3003186298222342460L), false, 2);
        UriBuilder.appendSegment$default(append, StringDecoder.decode(-3003186319697178940L), false, 2);
        UriBuilder.appendSegment$default(append, getPlaylist().token, false, 2);
        UriBuilder.appendSegment$default(append, StringDecoder.decode(-3003186328287113532L), false, 2);
        return append.build();
    }
}
