/*
 * Icon of the show-channel-numbers item in the channel manager; returns one fixed enum constant
 * per call regardless of state, after casting the argument to GuideState.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.NUMERIC constant.
 */
public final class IconN0 extends Lambda implements Function1 {
    public static final IconN0 INSTANCE = new IconN0();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.NUMERIC;
    }

    public IconN0() {
        super(1);
    }
}
