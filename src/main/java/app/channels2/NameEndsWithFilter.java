/*
 * Predicate that tests, case-sensitively, whether the string now held in the shared reference ends
 * with the argument. The reference is read on each call, so assigning it a new value changes later
 * results.
 */
package app.channels2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.text.StringsKt;

public final class NameEndsWithFilter extends Lambda implements Function1 {
    public final ObjectRef<String> pattern;

    public NameEndsWithFilter(ObjectRef<String> ref) {
        super(1);
        this.pattern = ref;
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        return StringsKt.endsWith(this.pattern.element, str, false);
    }
}
