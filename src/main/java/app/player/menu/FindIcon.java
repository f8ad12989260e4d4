/*
 * A single shared function object that yields the magnifier icon for the search entry.
 */
package app.player.menu;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon-only descriptor of the search entry.
 */
public final class FindIcon extends Lambda implements Function1 {
    public static final FindIcon INSTANCE = new FindIcon();

    public FindIcon() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        // The controller argument is ignored, and the other two parts of the triple stay null.
        return new Triple<>(IconValue.MAGNIFY, null, null);
    }
}
