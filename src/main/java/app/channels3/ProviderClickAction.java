/*
 * Handles the "active" item in a playlist's sheet from ProvidersScreen.
 */
package app.channels3;

import android.app.Activity;

import app.launch.PlaylistRepository;
import app.player.menu.ProviderApplyWidget;
import app.common.AppGlobals;

public final class ProviderClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final PlaylistRepository.Playlist playlist;
    public final Activity activity;
    public final ProvidersScreen screen;

    @Override
    public Object invoke() {
        PlaylistRepository.Playlist playlist = this.playlist;

        // An already active playlist is not switched off here. It is handed, with the screen, to
        // DelayedRefreshAction, launched through AppGlobals.
        if (playlist.active) {
            AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new DelayedRefreshAction(playlist, screen), 1);
        } else {
            // The flag is set before the widget is built, so ProviderApplyWidget receives the
            // playlist already marked active. CloseAction on the screen is the callback it gets.
            playlist.active = true;
            new ProviderApplyWidget(playlist, false, null, new CloseAction(screen), 6).show2(activity);
        }

        return kotlin.Unit.INSTANCE;
    }

    public ProviderClickAction(PlaylistRepository.Playlist playlist, Activity activity, ProvidersScreen providersScreen) {
        super(0);
        this.playlist = playlist;
        this.activity = activity;
        this.screen = providersScreen;
    }
}
