/*
 * Function1 that ignores its argument and always returns the boxed Integer 42; PremiumMenu passes
 * it in the iconProvider position of the ReadStringSetting row.
 */
package app.settings;

public final class ConstantValue42 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantValue42 INSTANCE = new ConstantValue42();
    public ConstantValue42() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 42;
    }

}
