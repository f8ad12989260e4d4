package app.catalog;

import android.net.Uri;

import app.common.UriBuilder;
import app.util.AppUtils;

/**
 * An M3U source on a fixed host that takes the playlist's token: the playlist is at the host with
 * the token as the last path segment.
 */
public final class SearchSource extends SourceBase {
    public final String host;

    public SearchSource(String host) {
        super(null, null, null, null, null, 31);
        this.host = host;
    }

    @Override
    public boolean isLoggedIn() {
        return AppUtils.trimToNull(getPlaylist().token) != null;
    }

    @Override
    public Uri buildUri() {
        if (!isLoggedIn()) {
            return null;
        }
        UriBuilder builder = UriBuilder.Companion.create(UriBuilder.Companion, host, !host.contains("://"), null, 4);
        UriBuilder.append(builder, getPlaylist().token.trim(), false, 2);
        return builder.build();
    }
}
