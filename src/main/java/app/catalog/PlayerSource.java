package app.catalog;

import android.net.Uri;

import app.common.UriBuilder;
import app.util.AppUtils;

/**
 * An M3U source on a fixed host that takes the playlist's login and password as the query
 * parameters named loginKey and passwordKey ("login" and "password" by default) of the playlist
 * path. With shift on, its channels have catch-up by utc parameters for archiveHours (72 by
 * default).
 */
public final class PlayerSource extends SourceBase {
    public final String host;
    public final String loginKey;
    public final String passwordKey;

    /** Bits of mask leave the argument of the same position at its default. */
    public PlayerSource(String host, String loginKey, String passwordKey, boolean shift, Double hours, int mask) {
        super(null, null, null, null, null, 31);
        this.host = host;
        this.loginKey = (mask & 2) != 0 || loginKey == null ? "login" : loginKey;
        this.passwordKey = (mask & 4) != 0 || passwordKey == null ? "password" : passwordKey;
        if ((mask & 8) == 0 && shift) {
            this.archiveEnabled = true;
            this.streamType = StreamType.Shift;
            this.archiveHours = (mask & 16) != 0 || hours == null ? 72.0d : hours;
        }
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
        builder.addParam(loginKey, getPlaylist().login.trim());
        builder.addParam(passwordKey, getPlaylist().pass.trim());
        return builder.build();
    }
}
