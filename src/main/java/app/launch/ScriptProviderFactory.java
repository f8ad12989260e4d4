/*
 * Singleton factory for buildAll slot 12, the entry with one alias; each call wraps the given
 * playlist in a new StreamUriProvider inside a new SourceBase.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ScriptProviderFactory extends Lambda implements Function1 {
    public static final ScriptProviderFactory INSTANCE = new ScriptProviderFactory();

    public ScriptProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160571368239420L);
        // The provider keeps a reference to the playlist, so each source follows its own playlist.
        return new app.catalog.SourceBase(null, null, null, null, new StreamUriProvider(playlist), 15);
    }
}
