package app.vod.parse;

import java.util.ArrayList;

import app.events.ChannelBrowser;
import app.net.UrlBuilder;
import app.player.AppBase;
import wl.ukrainske.tv.R;

/**
 * The catalogue of the server the app is set to (UrlBuilder.serverUrl), opened like a catalogue
 * address; nothing while no server is set. Its id (10) comes below the extra sources' (from 11).
 */
public final class DefaultSource extends VodCatalog {
    @Override
    public int getId() {
        return 10;
    }

    @Override
    public int getPlaylistId() {
        return 0;
    }

    @Override
    public String getName() {
        return AppBase.getInstance().getString(R.string.settings_media_library);
    }

    @Override
    public ArrayList<CatalogItem> load(ChannelBrowser.LoadProgress progress) {
        String server = UrlBuilder.serverUrl();
        if (server == null) {
            return new ArrayList<>();
        }
        return new VodItem(server, getId(), getName(), getName(), null, false, 48).load(progress);
    }
}
