/*
 * Icon of the list-size item, whose values come from PercentOptions; IconP2Alt supplies the same
 * enum constant for the more-EPG item, so both rows share one icon value.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning IconValue.RESIZE; IconP2Alt returns the same constant.
 */
public final class IconP2 extends Lambda implements Function1 {
    public static final IconP2 INSTANCE = new IconP2();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.RESIZE;
    }

    public IconP2() {
        super(1);
    }
}
