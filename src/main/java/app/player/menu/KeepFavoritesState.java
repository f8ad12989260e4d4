/*
 * Sets a menu item's checked state from the keep-favorites setting, read at each call, so the item
 * shows the current value; QuickSettingsMenu hands it to the keep-favorites item.
 */
package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.settings.AppSettings;

public final class KeepFavoritesState extends Lambda implements Function1 {
    public static final KeepFavoritesState INSTANCE = new KeepFavoritesState();

    @Override
    public Object invoke(Object obj) {
        ((ActionSheet.MenuItem) obj).setChecked(AppSettings.INSTANCE.getKeepFavorites().get());
        return Unit.INSTANCE;
    }

    public KeepFavoritesState() {
        super(1);
    }
}
