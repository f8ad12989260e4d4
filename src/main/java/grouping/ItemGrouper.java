package grouping;

import java.util.List;

import app.channels.GroupKind;
import app.vod.parse.CatalogItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts parsed catalogue entries under their top folders: the entries of the i-th list go under the
 * i-th folder. A group whose title the folder already has is merged into that one (its children
 * move over), so a category met several times ends up as one folder.
 */
public final class ItemGrouper {
    public static final ItemGrouper INSTANCE = new ItemGrouper();

    @SafeVarargs
    public final void group(List<CatalogItem> folders, List<CatalogItem>... entries) {
        for (int i = 0; i < folders.size() && i < entries.length; i++) {
            CatalogItem folder = folders.get(i);
            for (CatalogItem entry : entries[i]) {
                if (entry == folder || folder.children.contains(entry)) {
                    continue;
                }
                CatalogItem same = null;
                if (entry.kind == GroupKind.Group) {
                    for (CatalogItem child : folder.children) {
                        if (child.kind == GroupKind.Group && Intrinsics.areEqual(child.record.getDisplayName(), entry.record.getDisplayName())) {
                            same = child;
                            break;
                        }
                    }
                }
                if (same != null) {
                    for (CatalogItem moved : entry.children) {
                        moved.parent = same;
                        same.children.add(moved);
                    }
                } else {
                    entry.parent = folder;
                    folder.children.add(entry);
                }
            }
        }
    }
}
