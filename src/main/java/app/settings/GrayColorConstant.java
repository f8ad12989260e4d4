/*
 * Function1 that ignores its argument and always returns the same fixed negative int; PremiumMenu
 * passes it in the unlock row's numberProvider position.
 */
package app.settings;

public final class GrayColorConstant extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final GrayColorConstant INSTANCE = new GrayColorConstant();

    public GrayColorConstant() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return -6250256;
    }
}
