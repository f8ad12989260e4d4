/*
 * Function1 that ignores its argument and always returns the boxed Integer 43; PremiumMenu passes
 * it in the contact row's iconProvider position.
 */
package app.settings;

public final class ConstantValue43 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantValue43 INSTANCE = new ConstantValue43();
    public ConstantValue43() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 43;
    }

}
