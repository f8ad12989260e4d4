/*
 * Adapts a two-argument function that returns a Number into a java.util.Comparator, and compare
 * uses the function's intValue as its result.
 */
package app.settings;

import kotlin.jvm.functions.Function2;
import java.util.Comparator;
import app.display.DisplayModeSelector;

/**
 * Comparator backed by a two-argument function that returns a number.
 */
public final class ComparatorAdapter implements Comparator {
    public final Function2 comparison;
    public final int mode;

    public ComparatorAdapter(Function2 comp, int m) {
        mode = m;
        comparison = comp;
    }

    @Override
    public final int compare(Object a, Object b) {
        // All three branches call the function the same way, so mode does not change the ordering.
        switch (mode) {
            case 0:
                // A fractional result is truncated by intValue, so 0.7 and -0.5 both count as
                // equal (0).
                return ((Number) comparison.invoke(a, b)).intValue();
            case 1:
                return ((Number) comparison.invoke(a, b)).intValue();
            default:
                DisplayModeSelector selector = DisplayModeSelector.instance;
                return ((Number) comparison.invoke(a, b)).intValue();
        }
    }
}
