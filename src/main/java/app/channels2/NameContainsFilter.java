package app.channels2;

import functions.OneArgFunction;

import runtime.LambdaBase;
import runtime.ValueRef;

import text.StringMatch;

public final class NameContainsFilter extends LambdaBase implements OneArgFunction {
    public final ValueRef<String> pattern;

    public NameContainsFilter(ValueRef<String> ref) {
        super(1);
        this.pattern = ref;
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        // The element is searched for inside the pattern value. The value is read on every call,
        // so later changes apply.
        return StringMatch.contains(this.pattern.value, str, false, 2);
    }
}
