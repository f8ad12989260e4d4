/*
 * Orders catalog items by record.sortName, ignoring case. Each name is lowercased with the default
 * locale before the comparison, so the order can shift with the device locale.
 */
package app.catalog;

import app.vod.parse.CatalogItem;
import strings.StringDecoder;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

public final class NameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String str = ((CatalogItem) obj).record.sortName;
        // sortName must be non-null on both items, because length() is called on it directly.
        int length = str.length();
        // Empty names skip lowercasing and sort through ComparisonsKt.compareValues as they are.
        if (!(length == 0)) {
            Locale locale = Locale.getDefault();
            StringDecoder.decode(-3003175719717892412L);
            String lowerCase = str.toLowerCase(locale);
            StringDecoder.decode(-3003175775552467260L);
            str = lowerCase;
        }
        String str2 = ((CatalogItem) obj2).record.sortName;
        if (!(str2.length() == 0)) {
            Locale locale2 = Locale.getDefault();
            StringDecoder.decode(-3003175973120962876L);
            String lowerCase2 = str2.toLowerCase(locale2);
            StringDecoder.decode(-3003176028955537724L);
            str2 = lowerCase2;
        }
        // Names that differ only in case compare as equal here, so a sort keeps them in their
        // input order.
        return ComparisonsKt.compareValues(str, str2);
    }
}
