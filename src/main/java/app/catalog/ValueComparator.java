package app.catalog;

import java.util.Comparator;

public final class ValueComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        xa.c_2 it = (xa.c_2) t1;
        xa.c_2 it2 = (xa.c_2) t2;
        // Both elements must be xa.c_2 whose e holds an Integer, or the casts throw
        // ClassCastException.
        return b0.b_2.p((Integer) it.e, (Integer) it2.e);
    }
}
