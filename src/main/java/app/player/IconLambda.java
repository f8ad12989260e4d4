/*
 * Returns the RELOAD icon value of the material icon library for any argument. ProviderSettings
 * uses it as the icon of its EPG reload item.
 */
package app.player;

public final class IconLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IconLambda INSTANCE = new IconLambda();

    public IconLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue icon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.RELOAD;
        return icon;
    }
}
