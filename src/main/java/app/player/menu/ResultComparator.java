package app.player.menu;

import java.util.Comparator;
import java.util.Locale;

import app.channels.Channel;
import app.channels.Programme;
import app.vod.parse.CatalogItem;

/**
 * Orders search results by their shown names, ignoring case: channels by name, programmes by
 * title, catalogue items by their record's name. Other items sort as empty names.
 */
public final class ResultComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(nameOf(first), nameOf(second));
    }

    private static String nameOf(Object item) {
        String name = null;
        if (item instanceof Channel) {
            name = ((Channel) item).getDisplayName();
        } else if (item instanceof Programme) {
            name = ((Programme) item).formatTitle();
        } else if (item instanceof CatalogItem) {
            name = ((CatalogItem) item).record.getDisplayName();
        }
        return name == null ? "" : name.toLowerCase(Locale.getDefault());
    }
}
