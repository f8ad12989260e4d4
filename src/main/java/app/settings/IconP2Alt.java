/*
 * Icon of the more-EPG item, paired with PositionOptionsAlt; it duplicates IconP2, used by the
 * list-size item, and returns a fixed value after casting its argument to GuideState.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning IconValue.RESIZE, the same constant as IconP2.
 */
public final class IconP2Alt extends Lambda implements Function1 {
    public static final IconP2Alt INSTANCE = new IconP2Alt();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.RESIZE;
    }

    public IconP2Alt() {
        super(1);
    }
}
