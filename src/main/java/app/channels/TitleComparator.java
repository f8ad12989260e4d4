/*
 * Orders CategoryItem titles without regard to case for CategoryHandler's sub-category sheet. Both
 * arguments must be CategoryItem instances, or the casts throw.
 */
package app.channels;

import strings.StringDecoder;

import java.util.Comparator;
import java.util.Locale;

/**
 * Compares CategoryItem titles, lower-cased in the default locale
 */
public final class TitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        String titleT = ((CategoryItem) t).title;
        // An empty title skips lower-casing, and it sorts before any non-empty title.
        if (!(titleT.length() == 0)) {
            Locale locale = Locale.getDefault();
            StringDecoder.decode(-3003150714418295100L);
            titleT = titleT.toLowerCase(locale);
            StringDecoder.decode(-3003150770252869948L);
        }
        String titleT2 = ((CategoryItem) t2).title;
        if (!(titleT2.length() == 0)) {
            Locale locale2 = Locale.getDefault();
            StringDecoder.decode(-3003150967821365564L);
            titleT2 = titleT2.toLowerCase(locale2);
            StringDecoder.decode(-3003151023655940412L);
        }
        // compareValues uses String.compareTo on the lower-cased titles, so "apple" against
        // "Banana" gives a negative result.
        return kotlin.comparisons.ComparisonsKt.compareValues(titleT, titleT2);
    }
}
