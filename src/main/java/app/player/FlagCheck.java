/*
 * Singleton no-argument function that reports, as a boxed Boolean, whether bit 0x80 of
 * AppFlags.flags is set.
 */
package app.player;

public final class FlagCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FlagCheck INSTANCE;

    @Override
    public Object invoke() {
        return (AppFlags.flags & 0x80) == 0x80;
    }

    static {
        INSTANCE = new FlagCheck();
    }

    public FlagCheck() {
        super(0);
    }
}
