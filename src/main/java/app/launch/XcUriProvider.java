package app.launch;

import android.net.Uri;

import app.util.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Where an Xtream Codes server serves a playlist's channels as M3U: get.php on the server in the
 * playlist's url, with its login and password. Null until url, login and password are all set.
 */
public final class XcUriProvider extends Lambda<Uri> implements Function0<Uri> {
    public final PlaylistRepository.Playlist playlist;

    public XcUriProvider(PlaylistRepository.Playlist playlist) {
        super(0);
        this.playlist = playlist;
    }

    @Override
    public Uri invoke() {
        String server = AppUtils.trimToNull(playlist.url);
        if (server == null || playlist.login == null || playlist.pass == null) {
            return null;
        }
        if (!server.contains("://")) {
            server = "http://" + server;
        }
        return Uri.parse(server).buildUpon()
                .path("get.php")
                .appendQueryParameter("username", playlist.login)
                .appendQueryParameter("password", playlist.pass)
                .appendQueryParameter("type", "m3u_plus")
                .build();
    }
}
