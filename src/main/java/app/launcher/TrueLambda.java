/*
 * A shared no-argument supplier that returns Boolean true on every call.
 */
package app.launcher;

public final class TrueLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TrueLambda INSTANCE = new TrueLambda();

    public TrueLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return true;
    }
}
