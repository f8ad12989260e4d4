package app.catalog;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.channels.Channel;
import app.epg.EpgLoader;
import app.epg.LoadContext;
import app.util.AppUtils;
import kotlin.collections.CollectionsKt;

/**
 * An account source: the channel playlist is read from the playlist's url, and the guide comes
 * from the account's server (the playlist's server, else the url's host) through PortalApi, with
 * the account's login and token, a hundred channels a request.
 */
public final class SessionSource extends SourceBase implements PortalSource {
    public SessionSource() {
        super(null, null, null, null, null, 31);
    }

    @Override
    public Uri getBaseUri() {
        String server = AppUtils.trimToNull(getPlaylist().server);
        if (server != null) {
            return Uri.parse(server);
        }
        Uri uri = buildUri();
        return uri != null && uri.getScheme() != null ? new Uri.Builder().scheme(uri.getScheme()).encodedAuthority(uri.getEncodedAuthority()).build() : null;
    }

    @Override
    public String getUser() {
        return getPlaylist().login;
    }

    @Override
    public String getToken() {
        return getPlaylist().token;
    }

    @Override
    public void loadEpg(Collection<Channel> channels, LoadContext context, EpgLoader.EpgCallback callback) {
        PortalApi api = new PortalApi(this, context, callback);
        List<Channel> guided = CollectionsKt.filter(channels, LinkPresenceFilter.INSTANCE);
        for (List<Channel> batch : CollectionsKt.chunked(guided, 100)) {
            if (!getPlaylist().active) {
                return;
            }
            api.loadChannels(new ArrayList<>(batch));
        }
    }
}
