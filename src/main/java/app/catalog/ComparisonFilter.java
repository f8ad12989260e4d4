/*
 * Keeps a pair when the sorter's compare of leftKey, the pair's first element as a string, and
 * rightKey returns a positive value, and maps it to null otherwise, so a zero result also gives
 * null.
 */
package app.catalog;

import strings.StringDecoder;

public final class ComparisonFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RequestRunner sorter;
    public final String leftKey;
    public final String rightKey;

    public ComparisonFilter(RequestRunner sorter, String leftKey, String rightKey) {
        super(1);
        this.sorter = sorter;
        this.leftKey = leftKey;
        this.rightKey = rightKey;
    }

    @Override
    public Object invoke(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        StringDecoder.decode(-3003188458590892348L);
        return !(this.sorter.compare(this.leftKey, (String) pair.getFirst(), this.rightKey) > 0) ? null : pair;
    }
}
