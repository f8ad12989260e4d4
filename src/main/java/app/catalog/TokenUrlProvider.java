package app.catalog;

import android.net.Uri;

import app.json.JsonUtils;
import kotlin.text.StringsKt;

public final class TokenUrlProvider extends SourceBase {
    public final String url;

    @Override // app.catalog.SourceBase
    public int getMaxConnections() {
        return 1;
    }

    public TokenUrlProvider(String str) {
        super(null, null, null, null, null, 31);
        this.url = str;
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
        String str = this.url;
        if (str == null) {
            String str2 = getPlaylist().url;
            if (str2 == null) {
                return null;
            }
            str = str2;
        }
        // This runs before the scheme is added, so any address given with a scheme gets no default
        // port.
        if (!StringsKt.contains(str, ':', false)) {
            str = JsonUtils.concat(str, ":8000");
        }
        if (!StringsKt.contains(str, "://", false)) {
            str = JsonUtils.concat("http://", str);
        }
        if (!StringsKt.contains(str, "m3u8", false)) {
            if (!StringsKt.endsWith(str, '/', false)) {
                str = str + "/";
            }
            str = JsonUtils.concat(str, "playlist.m3u8");
        }
        String suffix = getPlaylist().token;
        if (suffix == null) {
            return null;
        }
        Uri.Builder buildUpon = Uri.parse(str).buildUpon();
        // An alias with a colon is sent as auth, anything else as token.
        if (StringsKt.contains(suffix, ':', false)) {
            buildUpon.appendQueryParameter("auth", suffix);
        } else {
            buildUpon.appendQueryParameter("token", suffix);
        }
        return buildUpon.build();
    }
}
