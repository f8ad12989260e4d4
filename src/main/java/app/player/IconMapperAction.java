/*
 * Stateless Function1 singleton that ignores its argument and always returns the ACCOUNT_KEY
 * material icon value.
 */
package app.player;

public final class IconMapperAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconMapperAction INSTANCE = new IconMapperAction();

    @Override
    public Object invoke(Object obj) {
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.ACCOUNT_KEY;
    }

    public IconMapperAction() {
        super(1);
    }

}
