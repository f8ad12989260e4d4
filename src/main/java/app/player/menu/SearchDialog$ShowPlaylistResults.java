/*
 * Action for one playlist's entry in the provider sheet that showCategory builds. When it runs, it
 * walks the category's result list, keeps the items whose playlist id equals the chosen playlist's
 * id, and passes the survivors to showResults. The filter runs over the list as it is when the
 * entry is picked, not when the sheet was built.
 */
package app.player.menu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.channels.Channel;
import app.launch.PlaylistRepository;
import app.vod.parse.CatalogItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchDialog$ShowPlaylistResults extends Lambda implements Function0 {
    public final Function1<List<Object>, Unit> showResults;
    public final CopyOnWriteArrayList<Object> results;
    public final PlaylistRepository.Playlist playlist;

    @Override
    public Object invoke() {
        Function1<List<Object>, Unit> callback = showResults;
        Iterable iterable = results;
        PlaylistRepository.Playlist selected = playlist;
        ArrayList list = new ArrayList<>();
        // Keep only the results that belong to the selected playlist.
        for (Object o : iterable) {
            boolean isChannel = o instanceof Channel;
            boolean matches = true;
            // A Channel matches on its number and a CatalogItem on its sourceId. Any other type is
            // dropped. With playlist id 2: a Channel numbered 2 is kept, a CatalogItem with
            // sourceId 3 is dropped, and a Programme is always dropped.
            if (isChannel ? ((Channel) o).number != selected.id : !(o instanceof CatalogItem) || ((CatalogItem) o).sourceId != selected.id) {
                matches = false;
            }
            if (matches) {
                list.add(o);
            }
        }
        // A fresh ArrayList is passed, so the callback never holds the filtering buffer.
        callback.invoke(new ArrayList<>(list));
        return Unit.INSTANCE;
    }

    public SearchDialog$ShowPlaylistResults(Function1<? super List<Object>, Unit> showResults, CopyOnWriteArrayList<Object> results, PlaylistRepository.Playlist playlist) {
        super(0);
        this.showResults = (Function1<List<Object>, Unit>) (Function1) showResults;
        this.results = results;
        this.playlist = playlist;
    }
}
