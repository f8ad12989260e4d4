package app.events;

import base.Pair;
import text.StringUtils;

import java.util.Comparator;

/**
 * Orders pairs by their first element, which must be a String.
 */
public final class PairKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return StringUtils.compareValues((String) ((Pair) obj).first, (String) ((Pair) obj2).first);
    }
}
