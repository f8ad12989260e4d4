/*
 * Predicate over a path string that counts down a shared Ref.IntRef. While the count is above zero
 * and the path does not contain a decoded substring, it decrements the count and returns true;
 * otherwise it leaves the count alone and returns false.
 */
package app.catalog;

import strings.StringDecoder;

public final class RemainingCountDecrement extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.IntRef remainingToParse;

    public RemainingCountDecrement(kotlin.jvm.internal.Ref.IntRef remainingToParse) {
        super(1);
        this.remainingToParse = remainingToParse;
    }

    @Override
    public Object invoke(Object obj) {
        String currentPath = (String) obj;
        StringDecoder.decode(-3003188432821088572L);
        int remaining = this.remainingToParse.element;
        boolean decremented = false;
        // The count never drops below zero, because it is only decremented from a positive value.
        if (remaining > 0 && !kotlin.text.StringsKt.contains(currentPath, StringDecoder.decode(-3003188441411023164L), false)) {
            this.remainingToParse.element--;
            decremented = true;
        }
        return decremented;
    }
}
