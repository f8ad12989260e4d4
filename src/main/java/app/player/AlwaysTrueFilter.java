/*
 * A shared one-argument function that ignores its argument and returns Boolean.TRUE, so every
 * value passes when it is used as a filter.
 */
package app.player;

public final class AlwaysTrueFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

    public AlwaysTrueFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object playlist) {
        Object result = Boolean.TRUE;
        return result;
    }
}
