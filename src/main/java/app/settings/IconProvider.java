/*
 * Returns one fixed icon for a settings entry, ignoring the state it is called with; each section
 * creates its own instance.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/** A settings entry's icon. */
public final class IconProvider extends Lambda implements Function1 {
    public final IconValue icon;

    public IconProvider(IconValue icon) {
        super(1);
        this.icon = icon;
    }

    @Override
    public Object invoke(Object state) {
        return icon;
    }
}
