package app.cache;

import android.util.LruCache;

import java.util.List;

import app.vod.parse.CatalogItem;

/**
 * The catalogue items the browser loaded on demand (the children of a group it opened), by id
 * (CatalogItem.getId), at most 1000; the least recently loaded go first.
 */
public final class ItemCache {
    public static final ItemCache instance = new ItemCache();

    private final LruCache<String, CatalogItem> items = new LruCache<>(1000);

    /** Keeps the items not kept yet. */
    public void put(List<CatalogItem> list) {
        for (CatalogItem item : list) {
            String id = item.getId();
            if (items.get(id) == null) {
                items.put(id, item);
            }
        }
    }

    /** An item loaded again takes the place of the one kept under its id. */
    public void update(List<CatalogItem> list) {
        for (CatalogItem item : list) {
            String id = item.getId();
            if (items.get(id) != item) {
                items.put(id, item);
            }
        }
    }
}
