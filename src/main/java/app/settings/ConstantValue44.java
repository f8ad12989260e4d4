/*
 * Function1 that ignores its argument and always returns the boxed Integer 44; PremiumMenu passes
 * it in its own iconProvider position.
 */
package app.settings;

public final class ConstantValue44 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantValue44 INSTANCE = new ConstantValue44();

    public ConstantValue44() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 44;
    }
}
