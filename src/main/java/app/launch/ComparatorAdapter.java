/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator, so a lambda can drive Java
 * sorting.
 */
package app.launch;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {

    public final Function2 comparison;

    public ComparatorAdapter(Function2 comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The function must return a Number, whose intValue sign sets the order; any other result
        // makes the cast throw.
        return ((Number) this.comparison.invoke(obj, obj2)).intValue();
    }
}
