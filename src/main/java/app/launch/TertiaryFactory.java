/*
 * Playlist source factory that ignores the playlist it is given and returns a new
 * M3uPlaylistSource on each call, so calls share no state.
 */
package app.launch;

import app.catalog.M3uPlaylistSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

    public final class TertiaryFactory extends Lambda<Object> implements Function1<PlaylistRepository.Playlist, Object> {

        public static final TertiaryFactory INSTANCE = new TertiaryFactory();

        public TertiaryFactory() {
            super(1);
        }

        @Override
        public Object invoke(PlaylistRepository.Playlist playlist) {
            return new M3uPlaylistSource();
        }
    }
