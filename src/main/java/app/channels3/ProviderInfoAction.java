/*
 * Opens the settings screen of one playlist from the playlist sheet in ProvidersScreen.
 * Constructing ProviderSettingsScreen with the activity and the playlist is the whole step;
 * nothing else is called on it.
 */
package app.channels3;

import android.app.Activity;

import app.core.ProviderSettingsScreen;
import app.launch.PlaylistRepository;

public final class ProviderInfoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final PlaylistRepository.Playlist playlist;

    @Override
    public Object invoke() {
        new ProviderSettingsScreen(this.activity, this.playlist);
        return kotlin.Unit.INSTANCE;
    }

    public ProviderInfoAction(Activity activity, PlaylistRepository.Playlist playlist) {
        super(0);
        this.activity = activity;
        this.playlist = playlist;
    }
}
