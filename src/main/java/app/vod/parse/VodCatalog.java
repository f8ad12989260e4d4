package app.vod.parse;

import java.util.ArrayList;

import app.events.ChannelBrowser;

/**
 * A catalogue that the browser loads into its tree (ChannelBrowser.loadChannel): a playlist's
 * catalogue, the server's or one opened by its address. Its items carry its id (stateKey), and the
 * playlist they come from (sourceId), so a new load replaces the items of the one before.
 */
public abstract class VodCatalog {
    /** The key its items carry (CatalogItem.stateKey). */
    public abstract int getId();

    /** The playlist its items come from (CatalogItem.sourceId); 0 for none. */
    public abstract int getPlaylistId();

    /** The name the catalogue is logged by. */
    public abstract String getName();

    /** The top level of the catalogue. */
    public abstract ArrayList<CatalogItem> load(ChannelBrowser.LoadProgress progress);
}
