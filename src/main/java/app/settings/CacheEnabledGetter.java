/*
 * Visibility predicate for a settings item that is true while PlaylistRepository reports active
 * playlists, whatever the state passed in.
 */
package app.settings;

import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CacheEnabledGetter extends Lambda<Boolean> implements Function1<GuideState, Boolean> {
    public static final CacheEnabledGetter INSTANCE = new CacheEnabledGetter();

    public CacheEnabledGetter() {
        super(1);
    }

    @Override // Function1
    public final Boolean invoke(GuideState settingsState) {
        // No result is kept, so each call asks the repository again and follows playlist changes.
        return PlaylistRepository.INSTANCE.hasActivePlaylists();
    }
}
