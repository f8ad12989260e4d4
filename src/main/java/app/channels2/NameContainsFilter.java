/*
 * Predicate that tests, case-sensitively, whether the string now held in the shared reference
 * contains the argument. The reference is read on each call, so assigning it a new value changes
 * later results.
 */
package app.channels2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.text.StringsKt;

public final class NameContainsFilter extends Lambda implements Function1 {
    public final ObjectRef<String> pattern;

    public NameContainsFilter(ObjectRef<String> ref) {
        super(1);
        this.pattern = ref;
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        return StringsKt.contains(this.pattern.element, str, false);
    }
}
