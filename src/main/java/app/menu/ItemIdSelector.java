/*
 * Key function for groupByKey that returns a programme's display title; any non-Programme input
 * fails the cast with ClassCastException.
 */
package app.menu;

import app.channels.Programme;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ItemIdSelector extends Lambda implements Function1 {
    public static final ItemIdSelector INSTANCE = new ItemIdSelector();

    @Override
    public Object invoke(Object obj) {
        return ((Programme) obj).getDisplayTitle();
    }

    public ItemIdSelector() {
        super(1);
    }
}
