/*
 * Orders the items of a folder by three keys in turn: the kind's rank, the folder-before-video
 * rule when dirs-first is on, and then the sort key. The sort key is read from the field given at
 * construction, not from state.
 */
package app.vod.parse;

import app.settings.AppSettings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Compares two items of a folder for the VOD screen: the virtual groups by their rank first, then
 * folders before videos when dirs-first is on, then by the chosen sort key.
 */
public final class CategorySortKey extends Lambda<Integer> implements Function2<CatalogItem, CatalogItem, Integer> {
    public final CatalogItem category;
    public final SelectionState state;
    public final String sortKey;

    public CategorySortKey(CatalogItem category, SelectionState state, String sortKey) {
        super(2);
        this.category = category;
        this.state = state;
        this.sortKey = sortKey;
    }

    @Override
    public Integer invoke(CatalogItem a, CatalogItem b) {
        // A kind without a rank counts as Integer.MAX_VALUE, so ranked kinds come first. Two
        // unranked items tie here and move on to the later keys.
        int ra = a.kind.rank != null ? a.kind.rank : Integer.MAX_VALUE;
        int rb = b.kind.rank != null ? b.kind.rank : Integer.MAX_VALUE;
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (AppSettings.dirsFirst.get()) {
            // Anything that is not a Show counts as a folder.
            boolean da = a.kind != app.channels.GroupKind.Show;
            if (da != (b.kind != app.channels.GroupKind.Show)) {
                return da ? -1 : 1;
            }
        }
        // A missing title compares as the empty string, so it sorts first in "abc".
        String ta = a.record.title != null ? a.record.title : "";
        String tb = b.record.title != null ? b.record.title : "";
        switch (sortKey != null ? sortKey : "") {
            case "abc":
                return String.CASE_INSENSITIVE_ORDER.compare(ta, tb);
            case "cba":
                return String.CASE_INSENSITIVE_ORDER.compare(tb, ta);
            case "prov":
                return a.sourceId != b.sourceId ? Integer.compare(a.sourceId, b.sourceId) : Integer.compare(a.position, b.position);
            case "year":
                // Years are compared with b first so that newer years come first; equal years,
                // including two zeros, fall back to the title.
                return a.record.year != b.record.year ? Integer.compare(b.record.year, a.record.year) : String.CASE_INSENSITIVE_ORDER.compare(ta, tb);
            default:
                // "upl" and any unknown key keep the order the source gave, by position.
                return Integer.compare(a.position, b.position);
        }
    }
}
