package app.channels2;

import channels.Channel;

import functions.OneArgFunction;

import runtime.LambdaBase;

import text.StringSearch;

public final class HasSpaceFilter extends LambdaBase implements OneArgFunction {
    public static final HasSpaceFilter INSTANCE = new HasSpaceFilter();

    public HasSpaceFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // True when the channel's code contains a space. The filter holds no state, so one
        // INSTANCE is shared.
        return StringSearch.contains(((Channel) o).code, ' ', false, 2);
    }
}
