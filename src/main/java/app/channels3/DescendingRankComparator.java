package app.channels3;

import java.util.Comparator;

/**
 * Elements must be Pairs holding an Integer second, or the casts throw.
 */
public final class DescendingRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // b is passed before a, the reverse of the compare order.
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((kotlin.Pair) b).getSecond(), (Integer) ((kotlin.Pair) a).getSecond());
    }
}
