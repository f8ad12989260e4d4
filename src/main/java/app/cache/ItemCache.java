package app.cache;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

import app.vod.parse.CatalogItem;

/**
 * The catalogue items the browser loaded on demand (the children of a group it opened), by id
 * (CatalogItem.getId), at most 1000; the least recently loaded go first. They stay searchable
 * (PrefixSearchRunnable) after a reload of the catalogue dropped them from the tree.
 */
public final class ItemCache {
    public static final ItemCache instance = new ItemCache();

    private final LruCache<String, CatalogItem> items = new LruCache<>(1000);

    /** The items kept, the least recently loaded first. */
    public List<CatalogItem> items() {
        return new ArrayList<>(items.snapshot().values());
    }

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
