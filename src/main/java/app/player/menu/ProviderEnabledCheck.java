/*
 * Decides whether the provider item is enabled. It needs more than one playlist, the
 * PROVIDER_ENABLED setting, and a premium app instance.
 */
package app.player.menu;

import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderEnabledCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ProviderEnabledCheck INSTANCE = new ProviderEnabledCheck();

    public ProviderEnabledCheck() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        // Either missing condition returns false before the premium check runs.
        if (!PlaylistRepository.INSTANCE.hasMultiplePlaylists() || !AppSettings2.PROVIDER_ENABLED.getBoolean(false)) {
            return false;
        }
        AppBase appBase = AppBase.EMPTY;
        return Boolean.valueOf(AppBase.getInstance().isPremium());
    }
}
