/*
 * Icon supplier for the list-appearance submenu in ChannelListSettings; ListViewIcon, used by the
 * list-view item inside that submenu, yields the identical value, so both rows share one icon
 * value.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning IconValue.VIEW_LIST, the same constant as ListViewIcon.
 */
public final class IconF3Alt extends Lambda implements Function1 {
    public static final IconF3Alt INSTANCE = new IconF3Alt();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.VIEW_LIST;
    }

    public IconF3Alt() {
        super(1);
    }
}
