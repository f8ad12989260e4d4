/*
 * Icon of the root channel-list section built by ChannelListSettings, alongside ListsSectionTitle;
 * it returns the same enum constant every time after casting the argument to GuideState.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.VIEW_SEQUENTIAL constant.
 */
public final class IconS0 extends Lambda implements Function1 {
    public static final IconS0 INSTANCE = new IconS0();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.VIEW_SEQUENTIAL;
    }

    public IconS0() {
        super(1);
    }
}
