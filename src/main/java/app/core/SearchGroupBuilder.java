/*
 * Runs a provider search over every playlist whose source has a page loader and grafts the results
 * into the channel browser. Each loader gets a mutable copy of the keys and the limit, and its
 * list is cut to the limit. While the search is still current, each playlist's old SearchGroup
 * under its root item is replaced by a new one holding the results. Every result is then passed to
 * the predicate. The loop stops at the first playlist finished after
 * SearchSession.generationCounter has moved past this search's generation.
 */
package app.core;

import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.player.AppBase;
import app.settings.AppSettings2;
import app.channels.GroupKind;
import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.events.ChannelRepository;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import wl.ukrainske.tv.R;

public final class SearchGroupBuilder extends Lambda implements Function0 {
    public final List<String> keys;
    public final int generation;
    public final String query;
    public final Function1<Object, Boolean> predicate;

    @Override
    public Object invoke() {
        // One setting serves both as the loader's argument and as the cap applied to its results.
        int limit = AppSettings2.searchProviders.getInt(false);
        Iterable<PlaylistRepository.Playlist> playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
        ArrayList<PlaylistRepository.Playlist> searchable = new ArrayList<>();
        for (PlaylistRepository.Playlist playlist : playlists) {
            // The loader is fetched again and null-checked in the loop below.
            if (playlist.getSource().getPageLoader() != null) {
                searchable.add(playlist);
            }
        }
        List keys = this.keys;
        int generation = this.generation;
        String query = this.query;
        Function1<Object, Boolean> predicate = this.predicate;
        for (PlaylistRepository.Playlist playlist : searchable) {
            Function2 reader = playlist.getSource().getPageLoader();
            if (reader == null) {
                continue;
            }
            // A fresh mutable copy lets the loader change its list without touching this.keys.
            List found = (List) reader.invoke(CollectionsKt.toMutableList(keys), limit);
            if (found == null) {
                continue;
            }
            List results = CollectionsKt.take(found, limit);
            // Checked after the slow loader call, so a superseded search changes nothing and skips
            // the remaining playlists.
            if (generation != SearchSession.generationCounter.get()) {
                break;
            }
            CatalogItem group = null;
            for (CatalogItem item : ChannelRepository.browser.root.children) {
                // The root item is matched on sourceId; if none matches, results are still given
                // to the predicate but not attached to the tree.
                if (item.sourceId == playlist.id) {
                    group = item;
                    break;
                }
            }
            // Empty results leave any earlier search group in place.
            if (group != null && !results.isEmpty()) {
                // replace the previous search results of this playlist
                CatalogItem oldSearchGroup = null;
                // Only the first SearchGroup child is removed.
                for (CatalogItem child : group.children) {
                    if (child.kind == GroupKind.SearchGroup) {
                        oldSearchGroup = child;
                        break;
                    }
                }
                if (oldSearchGroup != null) {
                    group.children.remove(oldSearchGroup);
                }
                CatalogItem searchGroup = new CatalogItem(group, GroupKind.SearchGroup);
                // The title is the btn_search string, a colon and the query, for example
                // "<btn_search>: news".
                searchGroup.setTitle(AppBase.getInstance().getString(R.string.btn_search) + ": " + query);
                searchGroup.sourceId = playlist.id;
                searchGroup.searchQuery = query;
                searchGroup.children.addAll(results);
                group.children.add(searchGroup);
                // Each result is tagged with the playlist id and re-parented to the new group.
                for (CatalogItem result : (List<CatalogItem>) results) {
                    result.sourceId = playlist.id;
                    result.parent = searchGroup;
                }
            }
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                // The predicate's return value is ignored here, and every result is passed,
                // attached or not.
                predicate.invoke((CatalogItem) iterator.next());
            }
        }
        return Unit.INSTANCE;
    }

    public SearchGroupBuilder(List<String> list, int i, String str, Function1<Object, Boolean> function1) {
        super(0);
        this.keys = list;
        this.generation = i;
        this.query = str;
        this.predicate = function1;
    }
}
