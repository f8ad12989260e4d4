package app.events;

import app.channels.GroupKind;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** The "continue watching" row: the loaded catalogue titles that have a saved playback position. */
public final class ContinueWatchingStore {
    public static final ContinueWatchingStore INSTANCE = new ContinueWatchingStore();

    private ContinueWatchingStore() {
    }

    /** Titles with a saved position, in catalogue order (breadth-first from the root). */
    public final List<CatalogItem> getItems() {
        ArrayList<CatalogItem> items = new ArrayList<>();
        AppUtils utils = AppUtils.getInstance();
        LinkedList<CatalogItem> queue = new LinkedList<>(ChannelRepository.browser.root.children);
        while (!queue.isEmpty()) {
            CatalogItem item = queue.remove();
            if (item.kind == GroupKind.Show) {
                // Mask 2 leaves the archive argument out of the lookup.
                if (AppUtils.findPosition(utils, item, null, 2) != null) {
                    items.add(item);
                }
            } else {
                queue.addAll(item.children);
            }
        }
        return items;
    }
}
