/*
 * Flips the keep-favorites setting by reading it and writing the opposite, so two calls restore
 * it; QuickSettingsMenu uses it as the keep-favorites item's action, and KeepFavoritesState shows
 * the result.
 */
package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.prefs.BooleanPref;
import app.settings.AppSettings;

public final class ToggleKeepFavoritesAction extends Lambda implements Function0 {
    public static final ToggleKeepFavoritesAction INSTANCE = new ToggleKeepFavoritesAction();

    @Override
    public Object invoke() {
        BooleanPref keepFavorites = AppSettings.INSTANCE.getKeepFavorites();
        keepFavorites.set(!keepFavorites.get());
        return Unit.INSTANCE;
    }

    public ToggleKeepFavoritesAction() {
        super(0);
    }
}
