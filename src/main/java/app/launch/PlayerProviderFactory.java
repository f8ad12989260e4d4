/*
 * Singleton factory for buildAll slot 27; each call returns a new PlayerSource built from a
 * decoded constant, ignoring the playlist it casts.
 */
package app.launch;

import app.catalog.PlayerSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class PlayerProviderFactory extends Lambda implements Function1 {
    public static final PlayerProviderFactory INSTANCE = new PlayerProviderFactory();

    public PlayerProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161207023399228L);
        // DriveProviderFactory passes the same trailing arguments, so only the decoded name
        // differs between the two sources.
        return new PlayerSource(StringDecoder.decode(-3003161219908301116L), null, null, false, null, 30);
    }
}
