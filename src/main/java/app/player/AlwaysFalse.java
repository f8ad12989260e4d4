/*
 * Singleton one-argument Kotlin function that ignores its argument and always returns
 * Boolean.FALSE, so it rejects every input.
 */
package app.player;

public final class AlwaysFalse extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AlwaysFalse INSTANCE;
    public AlwaysFalse() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.FALSE;
    }

    static {
        INSTANCE = new AlwaysFalse();
    }
}
