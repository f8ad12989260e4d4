/*
 * Opens the provider editor for an existing playlist from the playlist sheet in ProvidersScreen.
 * It passes the playlist together with its own provider and the screen. The add paths in
 * ProvidersScreen pass null in that place instead.
 */
package app.channels3;

import android.app.Activity;

import app.launch.PlaylistRepository;
import studio.daldefen.ottnavigator.EditProviderActivity;

public final class EditProviderAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final PlaylistRepository.Playlist playlist;
    public final ProvidersScreen screen;

    @Override
    public Object invoke() {
        EditProviderActivity.launcher.start(this.activity, this.playlist.getProvider(), this.playlist, this.screen);
        return kotlin.Unit.INSTANCE;
    }

    public EditProviderAction(Activity activity, PlaylistRepository.Playlist playlist, ProvidersScreen providersScreen) {
        super(0);
        this.activity = activity;
        this.playlist = playlist;
        this.screen = providersScreen;
    }
}
