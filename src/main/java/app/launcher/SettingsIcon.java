/*
 * Icon supplier for Settings. It forwards to HomeFragment.MenuItem.Settings' iconProvider and
 * casts the result to IconValue, matching the home menu's Settings icon.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.player.HomeFragment;

public final class SettingsIcon extends Lambda implements Function0 {
    public static final SettingsIcon INSTANCE = new SettingsIcon();

    @Override
    public net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue invoke() {
        return (net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue) HomeFragment.MenuItem.Settings.iconProvider.invoke();
    }

    public SettingsIcon() {
        super(0);
    }
}
