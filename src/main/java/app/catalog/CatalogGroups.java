package app.catalog;

import app.vod.parse.CatalogItem;

/**
 * Puts a catalogue entry into a further group (a category, a genre) while it stays where it is:
 * the group gets a copy of the entry with the group as its parent and the same children.
 */
public final class CatalogGroups {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Adds a copy of item to group, unless the group already holds one for the same entry. */
        public final void addToGroup(CatalogItem group, CatalogItem item) {
            for (CatalogItem child : group.children) {
                if (child == item || child.getId().equals(item.getId()) && child.kind == item.kind) {
                    return;
                }
            }
            group.children.add(item.copy(group));
        }
    }
}
