/*
 * Maps a playlist to a new PlaylistSource built with 0; the argument is cast to Playlist but not
 * read, so a wrong type throws ClassCastException.
 */
package app.player;

import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionFactory extends Lambda implements Function1 {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object p) {
        PlaylistRepository.Playlist item = (PlaylistRepository.Playlist) p;
        return new PlaylistSource(0);
    }
}
