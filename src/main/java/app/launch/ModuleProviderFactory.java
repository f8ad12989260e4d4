/*
 * Singleton factory for buildAll slot 9, the entry whose flags stay 192; each call returns a new
 * AuthSource without reading the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ModuleProviderFactory extends Lambda implements Function1 {
    public static final ModuleProviderFactory INSTANCE = new ModuleProviderFactory();

    public ModuleProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160382389678396L);
        // The factory keeps no state, so sources never share an instance.
        return new app.catalog.AuthSource();
    }
}
