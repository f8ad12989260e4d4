package app.catalog;

import java.util.Comparator;

public final class ValueComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        kotlin.Pair it = (kotlin.Pair) t1;
        kotlin.Pair it2 = (kotlin.Pair) t2;
        // Both elements must be Pairs whose first holds an Integer, or the casts throw
        // ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) it.getFirst(), (Integer) it2.getFirst());
    }
}
