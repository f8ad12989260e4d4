package app.catalog;

import java.util.ArrayList;
import java.util.List;

import app.channels.Channel;
import app.util.AppUtils;

import org.xmlpull.v1.XmlPullParserException;

/**
 * A provider of several playlists: the playlist's url and those its settings give under the
 * numbered keys (1 to 7, ProviderInfo.createWithKeys) are read in turn, and their channels joined.
 */
public final class ReaderSource extends SourceBase {
    public ReaderSource() {
        super(null, null, null, null, null, 31);
    }

    /** The addresses to read: the playlist's url, then each numbered one that is set. */
    public List<String> addresses() {
        ArrayList<String> urls = new ArrayList<>();
        String url = AppUtils.trimToNull(getPlaylist().url);
        if (url != null) {
            urls.add(url);
        }
        String[] keys = getPlaylist().getProvider() != null ? getPlaylist().getProvider().keys : new String[0];
        for (int i = 1; i < keys.length; i++) {
            String numbered = AppUtils.trimToNull(getPlaylist().attrs.get(keys[i]));
            if (numbered != null && numbered.contains("://") && !urls.contains(numbered)) {
                urls.add(numbered);
            }
        }
        return urls;
    }

    @Override
    public List<Channel> loadChannels() throws XmlPullParserException {
        ArrayList<Channel> channels = new ArrayList<>();
        for (String url : addresses()) {
            channels.addAll(loadFrom(android.net.Uri.parse(url)));
        }
        return channels;
    }
}
