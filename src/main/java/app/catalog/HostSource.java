package app.catalog;

import android.net.Uri;

import app.common.UriBuilder;
import app.util.AppUtils;

/**
 * An M3U source on a fixed host that takes the playlist's login and password: the playlist is at
 * the host with the login and the password as path segments.
 */
public final class HostSource extends SourceBase {
    public final String host;

    public HostSource(String host) {
        super(null, null, null, null, null, 31);
        this.host = host;
    }

    @Override
    public boolean isLoggedIn() {
        return AppUtils.trimToNull(getPlaylist().login) != null && AppUtils.trimToNull(getPlaylist().pass) != null;
    }

    @Override
    public Uri buildUri() {
        if (!isLoggedIn()) {
            return null;
        }
        UriBuilder builder = UriBuilder.Companion.create(UriBuilder.Companion, host, !host.contains("://"), null, 4);
        UriBuilder.append(builder, getPlaylist().login.trim(), false, 2);
        UriBuilder.append(builder, getPlaylist().pass.trim(), false, 2);
        return builder.build();
    }
}
