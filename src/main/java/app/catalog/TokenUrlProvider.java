/*
 * Builds a stream address from either a fixed url or the playlist url and normalizes it step by
 * step. The playlist token is then added as a query parameter.
 */
package app.catalog;

import android.net.Uri;

import app.json.JsonUtils;
import kotlin.text.StringsKt;

public final class TokenUrlProvider extends SourceBase {
    /**
     * When non-null, this takes priority over the playlist url.
     */
    public final String url;

    @Override // app.catalog.SourceBase
    public int getMaxConnections() {
        return 1;
    }

    public TokenUrlProvider(String url) {
        super(null, null, null, null, null, 31);
        this.url = url;
    }

    /**
     * url is null here, so buildUri takes the address from the playlist url.
     */
    public TokenUrlProvider(String str, int mask) {
        super(null, null, null, null, null, 31);
        this.url = null;
    }

    @Override // app.catalog.SourceBase
    public Uri buildUri() {
        String url = this.url;
        if (url == null) {
            String playlistUrl = getPlaylist().url;
            if (playlistUrl == null) {
                return null;
            }
            url = playlistUrl;
        }
        if (!StringsKt.contains(url, ':', false)) {
            url = JsonUtils.concat(url, ":8000");
        }
        if (!StringsKt.contains(url, "://", false)) {
            url = JsonUtils.concat("http://", url);
        }
        if (!StringsKt.contains(url, "m3u8", false)) {
            if (!StringsKt.endsWith(url, '/', false)) {
                url = url + "/";
            }
            url = JsonUtils.concat(url, "playlist.m3u8");
        }
        // The token is checked only after normalization; a null token returns null however
        // complete the url is.
        String suffix = getPlaylist().token;
        if (suffix == null) {
            return null;
        }
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        // A token containing ':' is sent as the "auth" parameter, and any other token as "token".
        if (StringsKt.contains(suffix, ':', false)) {
            buildUpon.appendQueryParameter("auth", suffix);
        } else {
            buildUpon.appendQueryParameter("token", suffix);
        }
        return buildUpon.build();
    }
}
