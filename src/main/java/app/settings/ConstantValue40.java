/*
 * Function1 that ignores its argument and always returns the boxed Integer 40; PremiumMenu passes
 * it in the installation-number row's iconProvider position.
 */
package app.settings;

public final class ConstantValue40 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantValue40 INSTANCE = new ConstantValue40();
    public ConstantValue40() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 40;
    }

}
