/*
 * Visibility check for a GuideState-driven entry. It returns true only when
 * SettingsMenu.MenuDefaults.timeshiftEnabled is set and ChannelRepository.browser is not empty;
 * the state argument is not consulted.
 */
package app.launcher;

import app.events.ChannelRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.settings.GuideState;
import app.settings.SettingsMenu;

public final class PlayerVisibility extends Lambda implements Function1 {
    public static final PlayerVisibility INSTANCE = new PlayerVisibility();

    @Override
    public Object invoke(Object o) {
        GuideState state = (GuideState) o;
        boolean visible;
        if (SettingsMenu.MenuDefaults.timeshiftEnabled) {
            visible = !ChannelRepository.browser.isEmpty();
        } else {
            visible = false;
        }
        return visible;
    }

    public PlayerVisibility() {
        super(1);
    }
}
