/*
 * Playlist source factory that ignores its argument and returns a new SourceBase, built from
 * all-null arguments and the constant 31, on every call.
 */
package app.launch;

import app.catalog.SourceBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

    public final class PlayerSettingsFactory extends Lambda<Object> implements Function1<PlaylistRepository.Playlist, Object> {

        public static final PlayerSettingsFactory INSTANCE = new PlayerSettingsFactory();

        public PlayerSettingsFactory() {
            super(1);
        }

        @Override
        public Object invoke(PlaylistRepository.Playlist playlist) {
            return new SourceBase(null, null, null, null, null, 31);
        }
    }
