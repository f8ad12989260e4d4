package app.channels2;

import util.StringUtils;

import java.util.Comparator;

public final class StringLengthComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders strings by length alone. Elements must be String.
        return StringUtils.compareValues(((String) obj).length(), ((String) obj2).length());
    }
}
