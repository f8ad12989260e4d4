/*
 * Predicate that casts its argument to GuideState and returns true whatever the state holds.
 */
package app.settings;

public final class AlwaysTrue extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    public AlwaysTrue() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        GuideState state = (GuideState) p1;

        return Boolean.TRUE;
    }
}
