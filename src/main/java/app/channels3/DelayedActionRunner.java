/*
 * Tries to log in to a playlist source with the stored string. On success it posts a DelayedLoad
 * to the main handler, and that load opens the provider-apply widget. On failure it shows an error
 * toast. The playlist, provider, activity and screen are passed straight to DelayedLoad. The load
 * runs after invoke returns, so the activity may be finishing by then; that is why run checks
 * isFinishing.
 */
package app.channels3;

import android.app.Activity;

import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.launch.PlaylistRepository;
import app.launch.ProviderInfo;
import app.player.AppBase;
import app.player.Toasts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class DelayedActionRunner extends Lambda implements Function0 {

    public DelayedActionRunner(PlaylistRepository.Playlist iptvSource, String channelUri, Activity activity, ProviderInfo action, ProvidersScreen listener) {
        super(0);
        this.gate = iptvSource;
        this.title = channelUri;
        this.activity = activity;
        this.callback = action;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        if (this.gate.getSource().login(this.title)) {
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            // Integer -1 becomes -1L, which takes the post branch, so the load is queued with no
            // delay.
            long delay = Integer.valueOf(-1).longValue();
            DelayedLoad delayedLoad = new DelayedLoad(null, null, null, this.gate, this.callback, this.activity, this.listener);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(delayedLoad);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(delayedLoad, delay);
            }
        } else {
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            Activity activity = this.activity;
            AppBase appBase = AppBase.EMPTY;
            Toasts.show(R.string.error_occurred, deviceUtils, activity, null);
        }
        return Unit.INSTANCE;
    }

    /** After a good login the playlist is added and applied, and the providers screen refreshed. */
    public static final class DelayedLoad implements Runnable {
        public final PlaylistRepository.Playlist playlist;
        public final ProviderInfo provider;
        public final Activity activity;
        public final ProvidersScreen screen;

        public DelayedLoad(java.lang.ref.WeakReference first, java.lang.ref.WeakReference second, java.lang.ref.WeakReference third,
                PlaylistRepository.Playlist playlist, ProviderInfo provider, Activity activity, ProvidersScreen screen) {
            this.playlist = playlist;
            this.provider = provider;
            this.activity = activity;
            this.screen = screen;
        }

        @Override
        public void run() {
            try {
                // The widget is shown only while the activity is not finishing. Its refresh
                // callback is a RefreshAction when screen is non-null, and null otherwise.
                if (!activity.isFinishing()) {
                    new app.player.menu.ProviderApplyWidget(playlist, true, provider, screen != null ? new RefreshAction(screen) : null, 0).show(activity);
                }
            } catch (Exception e) {
                // Any exception while building or showing the widget is logged and not rethrown.
                AppGlobals.INSTANCE.logError(e, null);
            }
        }
    }

    public final PlaylistRepository.Playlist gate;
    public final String title;
    public final Activity activity;
    public final ProviderInfo callback;
    public final ProvidersScreen listener;
}
