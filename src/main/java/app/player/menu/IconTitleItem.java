/*
 * Returns a menu display triple with the ARCHIVE icon and null title and details; the controller
 * argument is never read, so the result is fixed.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;

public final class IconTitleItem extends Lambda implements Function1 {
    public static final IconTitleItem INSTANCE = new IconTitleItem();

    public IconTitleItem() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        return new Triple<>(net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.ARCHIVE, null, null);
    }
}
