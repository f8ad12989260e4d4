/*
 * Orders strings by length with the shortest first; strings of equal length compare as equal
 * whatever their content.
 */
package app.channels2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class StringLengthOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((String) obj).length(), ((String) obj2).length());
    }
}
