/*
 * Orders Pair entries by their String first element, with nulls first. addProviderTypes sorts its
 * labels this way.
 */
package app.channels3;

import java.util.Comparator;

public final class ProviderNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object p0, Object p1) {
        return kotlin.comparisons.ComparisonsKt.compareValues((String) ((kotlin.Pair) p0).getFirst(), (String) ((kotlin.Pair) p1).getFirst());
    }
}
