/*
 * Removes a playlist from the saved playlists. If the removal succeeded and the playlist was
 * active, it also launches a RemoveSourceAction for it. In every case it then posts a
 * SafeTaskRunner bound to the providers screen to the main handler.
 */
package app.channels3;


import app.launch.PlaylistRepository;
import app.settings.AppSettings2;
import app.common.AppGlobals;

public final class PostDelayedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final PlaylistRepository.Playlist playlist;
    public final ProvidersScreen mode;

    public PostDelayedAction(PlaylistRepository.Playlist playlist,
                             ProvidersScreen fragment) {
        super(0);
        this.playlist = playlist;
        this.mode = fragment;
    }

    @Override
    public Object invoke() {
        if (PlaylistRepository.INSTANCE.remove(this.playlist,
                AppSettings2.options.getPreferences())) {
            PlaylistRepository.Playlist playlist = this.playlist;
            if (playlist.active) {
                AppGlobals.launch$default(AppGlobals.INSTANCE, 0L,
                        new RemoveSourceAction(playlist),
                        1);
            }
        }

        Runnable runnable = new SafeTaskRunner(null, null, null, this.mode);
        // With delayMillis at -1, the check below always takes the post branch, so the runner is
        // queued without a delay.
        long delayMillis = (long) (-1);

        if (delayMillis <= 0L) {
            AppGlobals.mainHandler.getValue().post(runnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(runnable, delayMillis);
        }

        return kotlin.Unit.INSTANCE;
    }
}
