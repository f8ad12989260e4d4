/*
 * Returns SettingsMenu.MenuDefaults.studioEnabled on each call. StudioItem uses it as its visible
 * supplier, so populate builds the Studio view only while that value is true.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.settings.SettingsMenu;

public final class StudioConfigSupplier extends Lambda implements Function0 {
    public static final StudioConfigSupplier INSTANCE = new StudioConfigSupplier();

    @Override
    public Object invoke() {
        return SettingsMenu.MenuDefaults.studioEnabled;
    }

    public StudioConfigSupplier() {
        super(0);
    }
}
