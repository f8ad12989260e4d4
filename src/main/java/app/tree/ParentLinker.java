package app.tree;

import app.channels.GroupKind;
import app.vod.parse.CatalogItem;

/**
 * Merges a loaded catalogue into the tree: a group joins the group of the same name (ignoring case)
 * already under the same parent, its children merged the same way; anything else is attached.
 */
public final class ParentLinker {
    /** Whether the item may join one already in the tree: a group with a name. */
    public boolean hasMatch(CatalogItem item) {
        return item.kind == GroupKind.Group && item.record.getDisplayName() != null;
    }

    /** The group under parent that item joins, or null when there is none. */
    public CatalogItem findMatch(CatalogItem item, CatalogItem parent) {
        String name = item.record.getDisplayName();
        for (CatalogItem child : parent.children) {
            if (child != item && child.kind == item.kind && name.equalsIgnoreCase(child.record.getDisplayName())) {
                return child;
            }
        }
        return null;
    }

    public void attach(CatalogItem item, CatalogItem parent) {
        parent.children.add(item);
        item.parent = parent;
    }

    /** Moves item's children into match. */
    public void merge(CatalogItem item, CatalogItem match) {
        for (CatalogItem child : item.children) {
            CatalogItem into = hasMatch(child) ? findMatch(child, match) : null;
            if (into == null) {
                attach(child, match);
            } else {
                merge(child, into);
            }
        }
        item.children.clear();
    }
}
