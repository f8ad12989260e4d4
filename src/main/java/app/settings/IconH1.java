/*
 * Icon for the channel-sort-mode item in the sort-order submenu; the returned enum constant is
 * fixed, and the argument must still be a GuideState or the cast fails at runtime.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.SORT_VARIANT constant.
 */
public final class IconH1 extends Lambda implements Function1 {
    public static final IconH1 INSTANCE = new IconH1();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.SORT_VARIANT;
    }

    public IconH1() {
        super(1);
    }
}
