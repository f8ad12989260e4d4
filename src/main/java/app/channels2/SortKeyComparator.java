/*
 * Orders channels by sortKey with Kotlin's compareValues, which puts null keys first and otherwise
 * uses natural ordering.
 */
package app.channels2;

import app.channels.Channel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Channel) obj).sortKey, ((Channel) obj2).sortKey);
    }
}
