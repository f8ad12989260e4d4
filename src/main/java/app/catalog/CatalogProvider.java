/*
 * Lists catalog folders and builds a stream address from the playlist's login and password. Both
 * loadChildren and buildUri start from a fixed base path and append a segment made of login and
 * pass joined by a hyphen. loadChildren hands the finished builder to VodListParser for the folder
 * list. buildUri returns null when either credential is null, so callers must handle a missing
 * address.
 */
package app.catalog;

import android.net.Uri;

import app.common.UriBuilder;
import app.events.ChannelBrowser;
import strings.StringDecoder;
import app.vod.parse.CatalogItem;
import app.vod.parse.VodListParser;

import java.util.List;

public final class CatalogProvider extends SourceBase {
    public CatalogProvider() {
        super(null, null, null, null, null, 31);
    }

    @Override
    public List<CatalogItem> loadChildren(CatalogItem catalogItem, ChannelBrowser.LoadProgress loadProgress) {
        StringDecoder.decode(-3003180229433553212L);
        UriBuilder pb = UriBuilder.Companion.create(UriBuilder.BASE, StringDecoder.decode(-3003180246613422396L), false, null, 6);
        UriBuilder.appendPath(pb, StringDecoder.decode(-3003180341102702908L), false, 2);
        // Login and pass become one path segment, e.g. login user and pass 123 give user-123.
        UriBuilder.appendPath(pb, getPlaylist().login + '-' + getPlaylist().pass, false, 2);
        return new VodListParser(getPlaylist()).parseFolders(pb);
    }

    @Override
    public Uri buildUri() {
        if (getPlaylist().login == null || getPlaylist().pass == null) {
            return null;
        }
        UriBuilder pb = UriBuilder.Companion.create(UriBuilder.BASE, StringDecoder.decode(-3003180074814730556L), false, null, 6);
        UriBuilder.appendPath(pb, StringDecoder.decode(-3003180147829174588L), false, 2);
        UriBuilder.appendPath(pb, StringDecoder.decode(-3003180169304011068L) + getPlaylist().login + '-' + getPlaylist().pass + StringDecoder.decode(-3003180212253684028L), false, 2);
        return pb.build();
    }

    @Override
    public int getMaxConnections() {
        // Limits this source to a single connection at a time.
        return 1;
    }
}
