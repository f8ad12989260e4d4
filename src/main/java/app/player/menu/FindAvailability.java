/*
 * A single-argument predicate for a player menu entry that ignores its argument and returns
 * SettingsMenu.MenuDefaults.searchEnabled.
 */
package app.player.menu;

import app.settings.SettingsMenu;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Search is offered when the build enables it.
 */
public final class FindAvailability extends Lambda implements Function1 {
    public static final FindAvailability INSTANCE = new FindAvailability();

    public FindAvailability() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        // Read on every call, so each check sees the flag's current value.
        return SettingsMenu.MenuDefaults.searchEnabled;
    }
}
