/*
 * Maps a playlist to its id as a decimal string; EpgLoader uses it when joining playlists into the
 * comma-separated list it stores.
 */
package app.epg;

import app.launch.PlaylistRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordIdFormatter extends Lambda implements Function1 {
    public static final RecordIdFormatter INSTANCE = new RecordIdFormatter();

    public RecordIdFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return String.valueOf(((PlaylistRepository.Playlist) o).id);
    }
}
