/*
 * Compares two Pairs whose second element is itself a Pair, using that inner Pair's second String;
 * compareValues orders null before any string.
 */
package app.settings;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                (String) ((Pair) ((Pair) a).getSecond()).getSecond(),
                (String) ((Pair) ((Pair) b).getSecond()).getSecond()
        );
    }
}
