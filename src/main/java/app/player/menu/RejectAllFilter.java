/*
 * Stateless one-argument function that casts its argument to String and returns false for every
 * input; PaletteSelectFragment passes the shared INSTANCE to its MenuPanel.
 */
package app.player.menu;

import strings.StringDecoder;

// Filter that matches no key.
public final class RejectAllFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RejectAllFilter INSTANCE = new RejectAllFilter();

    public RejectAllFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // A non-String argument throws ClassCastException here before false is returned.
        String key = (String) item;
        StringDecoder.decode(-3003269431609323836L);
        return Boolean.FALSE;
    }
}
