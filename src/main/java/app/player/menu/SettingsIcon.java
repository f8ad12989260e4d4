/*
 * A single shared function object that yields the settings gear icon for the menu entry, whatever
 * controller it is called with.
 */
package app.player.menu;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Icon-only descriptor of the menu settings entry.
 */
public final class SettingsIcon extends Lambda implements Function1 {
    public static final SettingsIcon INSTANCE = new SettingsIcon();

    public SettingsIcon() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        // Only the icon part of the triple is set, and both other parts stay null.
        return new Triple<>(IconValue.SETTINGS, null, null);
    }
}
