/*
 * Returns a menu display triple with the TELEVISION_GUIDE icon and null title and details; the
 * argument is ignored, so every call gives the same content.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import kotlin.Triple;

public final class PlainIconItem extends Lambda implements Function1 {
    public static final PlainIconItem INSTANCE = new PlainIconItem();

    public PlainIconItem() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        IconValue ic = IconValue.TELEVISION_GUIDE;
        return new Triple(ic, null, null);
    }
}
