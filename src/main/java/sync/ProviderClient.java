package sync;

import app.launch.BaseSource;
import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the sessions of a provider's playlists fresh: each active playlist of the provider type
 * that holds a token logs in with it again; then onDone runs.
 */
public final class ProviderClient {
    public void refresh(String type, Function0<?> onDone) {
        for (PlaylistRepository.Playlist playlist : PlaylistRepository.INSTANCE.getPlaylists(true)) {
            BaseSource source = playlist.getSource();
            if (type.equals(playlist.type) && playlist.token != null && source != null) {
                source.login(playlist.token);
            }
        }
        onDone.invoke();
    }
}
