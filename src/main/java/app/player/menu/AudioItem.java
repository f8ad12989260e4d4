/*
 * Builds a menu item's display triple: for any argument it returns the HISTORY icon with null in
 * the second and third slots, so only an icon is shown.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import kotlin.Triple;

public final class AudioItem extends Lambda implements Function1 {
    public static final AudioItem INSTANCE = new AudioItem();

    public AudioItem() {
        super(1);
    }

    @Override
    public Object invoke(Object this_$receiver) {
        return new Triple(IconValue.HISTORY, null, null);
    }
}
