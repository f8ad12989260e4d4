package app.launch;

import hb.p_2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {

    public final p_2 comparison;

    public ComparatorAdapter(p_2 comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.comparison.e(obj, obj2)).intValue();
    }
}
