/*
 * Returns a menu display triple holding the CIRCLE icon and null for the other two slots; the
 * argument is ignored, so every call gives an equal triple.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import kotlin.Triple;

public final class IconItemZ extends Lambda implements Function1 {
    public static final IconItemZ INSTANCE = new IconItemZ();

    public IconItemZ() {
        super(1);
    }

    @Override
    public Object invoke(Object second) {
        IconValue icon = IconValue.CIRCLE;
        return new Triple<>(icon, null, null);
    }
}
