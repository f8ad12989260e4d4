/*
 * Compares CategoryItem titles after lower-casing them in the default locale, using natural String
 * order. An empty title sorts before any non-empty one, and items of any other type fail the cast.
 */
package app.events;

import app.channels.CategoryItem;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders category items by their lower-cased title.
 */
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String aTitle = ((CategoryItem) a).title;
        String aName = aTitle.length() == 0 ? aTitle : aTitle.toLowerCase(Locale.getDefault());
        String bTitle = ((CategoryItem) b).title;
        return kotlin.comparisons.ComparisonsKt.compareValues(aName, bTitle.length() == 0 ? bTitle : bTitle.toLowerCase(Locale.getDefault()));
    }
}
