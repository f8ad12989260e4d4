/*
 * Orders ChannelCategory values by name() lowercased in the default locale, so "News" and "news"
 * compare equal. compareValues then compares the strings, and an empty name sorts before any
 * non-empty one.
 */
package app.channels3;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import app.launch.ChannelCategory;
import strings.StringDecoder;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to ChannelCategory, so comparing any other type throws
        // ClassCastException.
        String name = ((ChannelCategory) a).name();
        if (name.length() != 0) {
            Locale locale = Locale.getDefault();
            StringDecoder.decode(-3003238542204531004L);
            name = name.toLowerCase(locale);
            StringDecoder.decode(-3003238598039105852L);
        }
        String name2 = ((ChannelCategory) b).name();
        if (name2.length() != 0) {
            Locale locale = Locale.getDefault();
            StringDecoder.decode(-3003238795607601468L);
            name2 = name2.toLowerCase(locale);
            StringDecoder.decode(-3003238851442176316L);
        }
        return ComparisonsKt.compareValues(name, name2);
    }
}
