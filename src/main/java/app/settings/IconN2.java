/*
 * Supplies the icon for the channel-manager submenu, next to ChannelsManagerTitle and
 * FoldDuplicateEllipsisTitle; the returned constant is the same on each call, and the argument is
 * cast to GuideState.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.TELEVISION_CLASSIC constant.
 */
public final class IconN2 extends Lambda implements Function1 {
    public static final IconN2 INSTANCE = new IconN2();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.TELEVISION_CLASSIC;
    }

    public IconN2() {
        super(1);
    }
}
