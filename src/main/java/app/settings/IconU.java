/*
 * Icon of the clear-custom-order item, whose callback ProcessChannelFlagsAction removes stored
 * channel and category orders; returns a fixed constant, with the argument cast to GuideState.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.ERASER constant.
 */
public final class IconU extends Lambda implements Function1 {
    public static final IconU INSTANCE = new IconU();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.ERASER;
    }

    public IconU() {
        super(1);
    }
}
