package app.events;

import java.util.Comparator;

import app.vod.parse.CatalogItem;

/** Orders catalogue items by season, then episode, so the next episode comes first. */
public final class ItemComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return compareEpisodes((CatalogItem) a, (CatalogItem) b);
    }

    public static int compareEpisodes(CatalogItem a, CatalogItem b) {
        int bySeason = Integer.compare(a.record.season, b.record.season);
        return bySeason != 0 ? bySeason : Integer.compare(a.record.episode, b.record.episode);
    }
}
