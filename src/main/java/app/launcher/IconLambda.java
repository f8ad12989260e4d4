/*
 * Supplies the SQUARE icon value from the material icon library on every call, through one shared
 * instance.
 */
package app.launcher;

public final class IconLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final IconLambda INSTANCE = new IconLambda();

    public IconLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SQUARE;
    }
}
