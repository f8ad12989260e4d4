package app.channels2;

import functions.OneArgFunction;

import runtime.LambdaBase;
import runtime.ValueRef;

import text.StringMatch;

public final class NameEndsWithFilter extends LambdaBase implements OneArgFunction {
    public final ValueRef<String> pattern;

    public NameEndsWithFilter(ValueRef<String> ref) {
        super(1);
        this.pattern = ref;
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        // True when the pattern value ends with the element. The value is read on every call, not
        // captured once.
        return StringMatch.endsWith(this.pattern.value, str, false, 2);
    }
}
