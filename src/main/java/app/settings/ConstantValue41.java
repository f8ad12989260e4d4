/*
 * Function1 that ignores its argument and always returns the boxed Integer 41; PremiumMenu passes
 * it in the help row's iconProvider position.
 */
package app.settings;

public final class ConstantValue41 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantValue41 INSTANCE = new ConstantValue41();
    public ConstantValue41() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 41;
    }

}
