/*
 * Shared channel predicate that returns true when the channel's code contains a space character
 * and false otherwise.
 */
package app.channels2;

import app.channels.Channel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class HasSpaceFilter extends Lambda implements Function1 {
    public static final HasSpaceFilter INSTANCE = new HasSpaceFilter();

    public HasSpaceFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return StringsKt.contains(((Channel) o).code, ' ', false);
    }
}
