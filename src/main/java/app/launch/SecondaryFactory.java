/*
 * Playlist source factory that ignores the playlist it is given and returns a new CachedFileSource
 * on each call, so calls share no state.
 */
package app.launch;

import app.catalog.CachedFileSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

    public final class SecondaryFactory extends Lambda<Object> implements Function1<PlaylistRepository.Playlist, Object> {

        public static final SecondaryFactory INSTANCE = new SecondaryFactory();

        public SecondaryFactory() {
            super(1);
        }

        @Override
        public Object invoke(PlaylistRepository.Playlist playlist) {
            return new CachedFileSource();
        }
    }
