/*
 * Singleton one-argument function that casts its argument to GuideState and always returns the
 * ACCOUNT_KEY icon value of the material icon library, whatever the state holds.
 */
package app.player;

import app.settings.GuideState;

public final class IconProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IconProvider INSTANCE;

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.ACCOUNT_KEY;
    }

    public IconProvider() {
        super(1);
    }

    static {
        INSTANCE = new IconProvider();
    }
}
