package app.channels3;

import java.util.Comparator;

/**
 * Elements must be xa.c_2 holding an Integer f, or the casts throw.
 */
public final class DescendingRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // b is passed before a, the reverse of the compare order.
        return b0.b_2.p((Integer) ((xa.c_2) b).f, (Integer) ((xa.c_2) a).f);
    }
}
