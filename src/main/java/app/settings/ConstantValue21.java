/*
 * Function1 that ignores its argument and always returns the boxed Integer 21; PremiumMenu passes
 * it in the unlock row's iconProvider position.
 */
package app.settings;

public final class ConstantValue21 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantValue21 INSTANCE = new ConstantValue21();
    public ConstantValue21() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 21;
    }

}
