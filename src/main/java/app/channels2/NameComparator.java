/*
 * Orders channels by their code, lowercased in the default locale, using Kotlin's compareValues.
 * ChannelLoader applies it when a playlist sets "abc" to "1".
 */
package app.channels2;

import app.channels.Channel;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.Locale;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {

        String x = ((Channel)a).code;
        String a0 = x.length() ==0 ? x: x.toLowerCase(Locale.getDefault());
        String y= ((Channel)b).code;
        String b0 = y.length() ==0 ? y: y.toLowerCase(Locale.getDefault());
        return ComparisonsKt.compareValues(a0, b0);
    }
}
