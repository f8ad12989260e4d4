/*
 * Returns a menu display triple with the TUNE_VERTICAL icon and null title and details; the
 * argument is never read, so every call gives equal content.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import kotlin.Triple;

public final class SimpleIconItem extends Lambda implements Function1 {
    public static final SimpleIconItem INSTANCE = new SimpleIconItem();

    public SimpleIconItem() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        return new Triple<>(IconValue.TUNE_VERTICAL, null, null);
    }
}
