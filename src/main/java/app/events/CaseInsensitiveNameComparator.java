/*
 * Orders Channel objects by their code field without regard to letter case. Each code is
 * lowercased with the device's default locale before compareValues compares the two, so "ABC" and
 * "abc" compare as 0.
 */
package app.events;

import app.channels.Channel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String code = ((Channel) obj).code;
        boolean z = false;
        // An empty code skips lowercasing. Both arguments must be Channel instances, or the cast
        // throws ClassCastException.
        if (code.length() == 0) {
            z = true;
        }
        if (!z) {
            code = code.toLowerCase(Locale.getDefault());
        }
        String code2 = ((Channel) obj2).code;
        boolean z2 = false;
        if (code2.length() == 0) {
            z2 = true;
        }
        if (!z2) {
            code2 = code2.toLowerCase(Locale.getDefault());
        }
        return ComparisonsKt.compareValues(code, code2);
    }
}
