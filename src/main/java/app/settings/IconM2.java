/*
 * Icon of the list-position item, whose options come from ListPosOptions; the same constant is
 * returned on every invoke, and an argument of another type fails the GuideState cast.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.ARRANGE_BRING_FORWARD constant.
 */
public final class IconM2 extends Lambda implements Function1 {
    public static final IconM2 INSTANCE = new IconM2();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.ARRANGE_BRING_FORWARD;
    }

    public IconM2() {
        super(1);
    }
}
