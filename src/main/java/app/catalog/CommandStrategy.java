package app.catalog;

import org.json.JSONException;

import app.vod.parse.CatalogItem;

/**
 * One way of turning a portal catalogue item into a playable address; VodSource.resolveUrl tries
 * them in turn until one gives an address.
 */
public interface CommandStrategy {
    /** The address, or null when this way gives none. */
    String resolve(RequestRunner runner, CatalogItem item) throws JSONException;
}
