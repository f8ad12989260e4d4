/*
 * A one-argument predicate over catalogue items. It yields true when the item's sourceId equals
 * the playlist's id, the value LoadedItemHandler copies from the source's playlist id.
 */
package app.events;

import app.launch.PlaylistRepository;
import app.vod.parse.CatalogItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The catalogue items that came from one playlist. */
public final class PlaylistMatcher extends Lambda<Boolean> implements Function1<CatalogItem, Boolean> {
    public final PlaylistRepository.Playlist playlist;

    public PlaylistMatcher(PlaylistRepository.Playlist playlist) {
        super(1);
        this.playlist = playlist;
    }

    @Override
    public Boolean invoke(CatalogItem item) {
        return item.sourceId == playlist.id;
    }
}
