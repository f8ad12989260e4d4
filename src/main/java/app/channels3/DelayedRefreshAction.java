/*
 * Deactivates the captured playlist, stores it through PlaylistRepository.add with the app
 * preferences, launches RemoveSourceAction for it through AppGlobals, and posts a SafeTaskRunner
 * for the providers screen to the main handler.
 */
package app.channels3;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.launch.PlaylistRepository;
import kotlin.Unit;
import app.settings.AppSettings2;
import app.common.AppGlobals;

public final class DelayedRefreshAction extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist $config;
    public final ProvidersScreen $host;

    public DelayedRefreshAction(PlaylistRepository.Playlist playlist, ProvidersScreen providersScreen) {
        super(0);
        this.$config = playlist;
        this.$host = providersScreen;
    }

    @Override
    public Object invoke() {
        PlaylistRepository.Playlist playlist = this.$config;
        // active is cleared before add, so the stored playlist is the inactive one.
        playlist.active = false;
        PlaylistRepository.INSTANCE.add(playlist, AppSettings2.options.getPreferences());
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new RemoveSourceAction(this.$config), 1);
        ProvidersScreen providersScreen = this.$host;
        // delay is -1, and -1 <= 0, so the runner is always posted for immediate handling and the
        // postDelayed branch is not taken.
        long delay = Integer.valueOf(-1).longValue();
        SafeTaskRunner refreshRunnable = new SafeTaskRunner(null, null, null, providersScreen);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(refreshRunnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(refreshRunnable, delay);
        }
        return Unit.INSTANCE;
    }
}
