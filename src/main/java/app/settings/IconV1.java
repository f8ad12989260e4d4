/*
 * Icon of the FOLD_BY item in the fold-duplicates submenu, whose options come from
 * NameFieldOptions; the value is constant across calls and the argument must be a GuideState.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier returning the fixed IconValue.RENAME_BOX constant.
 */
public final class IconV1 extends Lambda implements Function1 {
    public static final IconV1 INSTANCE = new IconV1();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.RENAME_BOX;
    }

    public IconV1() {
        super(1);
    }
}
