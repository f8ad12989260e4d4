/*
 * Icon of the LIST_VIEW item inside the list-appearance submenu; it returns the same value as
 * IconF3Alt on the submenu row, fixed on every call, after a GuideState cast.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon supplier; returns the same IconValue.VIEW_LIST constant as IconF3Alt.
 */
public final class ListViewIcon extends Lambda implements Function1 {
    public static final ListViewIcon INSTANCE = new ListViewIcon();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return IconValue.VIEW_LIST;
    }

    public ListViewIcon() {
        super(1);
    }
}
