/*
 * Icon of the fold-duplicates submenu in the channel manager, whose three children each reset
 * ChannelFoldCache; the constant is fixed and the argument must be a GuideState.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.SOURCE_BRANCH constant.
 */
public final class IconS extends Lambda implements Function1 {
    public static final IconS INSTANCE = new IconS();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.SOURCE_BRANCH;
    }

    public IconS() {
        super(1);
    }
}
