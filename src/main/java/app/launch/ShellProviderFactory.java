/*
 * Singleton factory for buildAll slot 1, the two-alias entry whose extraFlags 1 makes
 * usesPlaylists true; each call returns a new PlaylistSource built with the argument 1.
 */
package app.launch;

import app.player.PlaylistSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ShellProviderFactory extends Lambda implements Function1 {
    public static final ShellProviderFactory INSTANCE = new ShellProviderFactory();

    public ShellProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160717397127484L);
        // The playlist passed in is not handed to the source.
        return new PlaylistSource(1);
    }
}
