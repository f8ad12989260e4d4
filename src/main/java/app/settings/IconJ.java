/*
 * Used as the icon of the fold-priority-suffixes item in the fold-duplicates submenu; the result
 * never varies with input, though a non-GuideState argument throws ClassCastException.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.PRIORITY_HIGH constant.
 */
public final class IconJ extends Lambda implements Function1 {
    public static final IconJ INSTANCE = new IconJ();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.PRIORITY_HIGH;
    }

    public IconJ() {
        super(1);
    }
}
