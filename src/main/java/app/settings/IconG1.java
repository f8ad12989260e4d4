/*
 * Gives the icon for the sort-order submenu in ChannelListSettings; the value does not depend on
 * the GuideState argument, yet the cast still throws if another type is passed.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.SORT constant.
 */
public final class IconG1 extends Lambda implements Function1 {
    public static final IconG1 INSTANCE = new IconG1();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.SORT;
    }

    public IconG1() {
        super(1);
    }
}
