/*
 * Returns the TELEVISION_GUIDE icon value for any state; GuideSettings uses it as the parent
 * menu's icon.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuIcon extends Lambda implements Function1 {

    public static final MenuIcon INSTANCE = new MenuIcon();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TELEVISION_GUIDE;
    }

    public MenuIcon() {
        super(1);
    }

}
