/*
 * Icon supplier for the Studio entry. It returns the fixed VIEW_GRID value from the material icon
 * library instead of a HomeFragment provider.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioIcon extends Lambda implements Function0 {
    public static final StudioIcon INSTANCE = new StudioIcon();

    @Override
    public net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue invoke() {
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.VIEW_GRID;
    }

    public StudioIcon() {
        super(0);
    }
}
