/*
 * Orders kotlin Pairs by their first element as a String, case-sensitively. compareValues puts a
 * null key before any non-null key.
 */
package app.events;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PairKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((String) ((Pair) obj).getFirst(), (String) ((Pair) obj2).getFirst());
    }
}
