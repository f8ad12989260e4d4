/*
 * Returns true for a string lacking a decoded fragment while the shared counter is above zero, and
 * decrements the counter each time. Otherwise it returns false and leaves the counter alone.
 * Starting at 2 with three strings that lack the fragment, the answers are true, true, false and
 * the caller's IntRef ends at 0.
 */
package app.catalog;

import strings.StringDecoder;

public final class SkipCounterFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.IntRef remaining;

    public SkipCounterFilter(kotlin.jvm.internal.Ref.IntRef intRef) {
        super(1);
        this.remaining = intRef;
    }

    @Override
    public Object invoke(Object o) {
        String text = (String) o;
        StringDecoder.decode(-3003188531605336380L);
        if (this.remaining.element > 0) {
            String fragment = StringDecoder.decode(-3003188540195270972L);
            // The containment check is case-sensitive because ignoreCase is false.
            if (!kotlin.text.StringsKt.contains(text, fragment, false)) {
                kotlin.jvm.internal.Ref.IntRef intRef = this.remaining;
                intRef.element--;
                return true;
            }
        }
        return false;
    }
}
