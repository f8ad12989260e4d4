package app.launch;

import app.catalog.CachedFileSource;
import functions.Function1;
import lambdas.LambdaBase;

    /**
     * Ignores the playlist and returns a new CachedFileSource each time. This factory itself keeps
     * nothing.
     */
    public final class SecondaryFactory extends LambdaBase implements Function1<PlaylistRepository.Playlist, Object> {

        public static final SecondaryFactory INSTANCE = new SecondaryFactory();

        public SecondaryFactory() {
            super(1);
        }

        @Override
        public Object invoke(PlaylistRepository.Playlist playlist) {
            return new CachedFileSource();
        }
    }
