package app.events;

import android.app.Activity;

import app.vod.parse.VodCatalog;

import app.backup.DataFileStore;
import app.backup.FavoriteEntry;
import app.backup.RecordCollector;
import app.backup.ListLoaderCallback;
import app.backup.SaveStateAction;
import app.backup.SendListAction;
import app.backup.StateSnapshot;
import app.cache.ItemCache;
import app.channels.GroupKind;
import app.common.AppGlobals;
import app.launch.BaseSource;
import app.launch.PlaylistRepository;
import app.player.AlwaysTrueFilter;
import app.player.AppBase;
import app.player.AppEvents;
import app.player.AppFlags;
import app.player.CacheHolder;
import app.core.LocaleHelper;
import app.epg.EventRecord;
import app.settings.AppSettings2;
import strings.StringDecoder;
import app.tree.ParentLinker;
import app.text.StringConcat;
import app.util.AppUtils;
import app.util.ChannelNameFormatter;
import app.util.RandomUtils;
import kotlin.Pair;
import app.vod.parse.CatalogItem;
import app.vod.parse.DefaultSource;
import app.vod.parse.PlaylistSource;
import app.vod.parse.VodItem;
import app.vod.parse.VodListParser;
import app.vod.parse.VodSeriesParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import wl.ukrainske.tv.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the channel catalog tree under root, the favorites list and the set of expanded groups,
 * and schedules loading of every playlist and extra source into the tree.
 */
public final class ChannelBrowser extends BaseService {
    public CatalogItem root = new CatalogItem(null, GroupKind.Group);
    public WeakReference<CatalogItem> parentRef;
    public boolean loaded;
    /**
     * This class only ever assigns a new list here and never changes one in place, so a reader
     * holding the old reference keeps a stable snapshot.
     */
    public List<FavoriteEntry> favorites = kotlin.collections.EmptyList.INSTANCE;
    public long lastLoadTime;
    /**
     * Keys have the form "parentName/{name}"; see setExpanded.
     */
    public ConcurrentSkipListSet<String> expandedPaths = new ConcurrentSkipListSet<>();
    public volatile Set<String> allowedNames = kotlin.collections.EmptySet.INSTANCE;

    // ── LoadProgress ──────────────────────────────────────────────────────────

    public static final class LoadProgress {
        public final Queue<String> log;
        public int total;
        public int completed;

        // mask bits 1, 2 and 4 select the defaults for the log, total and completed
        public LoadProgress(Queue queue, int totalItems, int completedItems, int mask) {
            // Mask 7 (1|2|4) gives a fresh queue with total and completed at 0. Without bit 1 the
            // log is null even if a queue was passed.
            ConcurrentLinkedQueue concurrentLinkedQueue;
            if ((mask & 1) != 0) {
                concurrentLinkedQueue = new ConcurrentLinkedQueue();
            } else {
                concurrentLinkedQueue = null;
            }
            totalItems = (mask & 2) != 0 ? 0 : totalItems;
            completedItems = (mask & 4) != 0 ? 0 : completedItems;
            this.log = concurrentLinkedQueue;
            this.total = totalItems;
            this.completed = completedItems;
        }
    }

    // ── Static loading helpers ────────────────────────────────────────────────

    public static final void loadChannel(ChannelBrowser browser, VodCatalog source, LoadProgress progress) {
        // When the VOD module (vodEnabled) is off, nothing is logged or counted.
        if (AppSettings2.vodEnabled.getBoolean(false)) {
            // Both ends of each timing add AppGlobals.timeOffset, so the offset cancels in the
            // elapsed values.
            long startedAt = System.currentTimeMillis() + AppGlobals.timeOffset;
            progress.log.add(source.getName() + ": loading");
            ArrayList list = source.load(progress);
            List<CatalogItem> loaded = list;
            // This runs before the empty check, so items matched for this source are removed even
            // when the new load returns nothing.
            browser.removeChannelsWhere(new SourceMatcher(source));
            if (!loaded.isEmpty()) {
                Ref.IntRef count = new Ref.IntRef();
                browser.forEachChild(loaded, false, new LoadedItemHandler(source, count, browser));
                if (AppSettings2.MERGE_SOURCES.getBoolean(false)) {
                    ParentLinker linker = new ParentLinker();
                    CatalogItem rootItem = browser.root;
                    // A single loaded item is treated as a wrapper, and its children are merged
                    // into root instead of the item itself. The non-merging branch attaches the
                    // loaded list as it is.
                    for (CatalogItem item : loaded.size() == 1 ? loaded.get(0).children : loaded) {
                        // Items with no existing counterpart under root are attached. The rest are
                        // merged into the match found.
                        if (!linker.hasMatch(item)) {
                            linker.attach(item, rootItem);
                            continue;
                        }
                        CatalogItem match = linker.findMatch(item, rootItem);
                        if (match == null) {
                            linker.attach(item, rootItem);
                            continue;
                        }
                        linker.merge(item, match);
                    }
                } else {
                    for (CatalogItem item : (ArrayList<CatalogItem>) list) {
                        browser.root.children.add(item);
                        item.parent = browser.root;
                    }
                }
                Queue<String> log = progress.log;
                String name = source.getName();
                int loadedCount = count.element;
                // Seconds use integer division, so 2999 ms logs as 2s.
                log.add(name + ": got " + loadedCount + " in " + (System.currentTimeMillis() + AppGlobals.timeOffset - startedAt) / 1000 + "s");
                // Bit 0x80 is set after a non-empty load. removeChannelsWhere clears it once root
                // has no children.
                AppFlags.flags |= 0x80;
                EventDispatcher.INSTANCE.dispatchEach(AppEvents.CHANNELS_CHANGED);
            } else {
                progress.log.add(source.getName() + ": empty");
            }
            progress.completed++;
            // Read for a timing log that the build strips, as elapsed below is.
            source.getId();
            source.getPlaylistId();
            long elapsed = (System.currentTimeMillis() + AppGlobals.timeOffset - startedAt) / 1000;
            // Once the finished loads reach total, listeners are notified and "OK" is logged.
            // loadChannels counts each load in total before posting it.
            if (progress.completed >= progress.total) {
                for (EventDispatcher.Listener listener : EventDispatcher.listeners) {
                    ListenerNotifyTask task = new ListenerNotifyTask(listener);
                    ChannelRepository.INSTANCE.schedule(10, task);
                }
                progress.log.add("OK");
            }
        }
    }

    /**
     * Bit 1 of i substitutes root.children as the list.
     */
    public static void forEachChild$default(ChannelBrowser browser, List children, boolean z, Function1 collector, int i) {
        browser.forEachChild((i & 1) != 0 ? browser.root.children : children, z, collector);
    }

    public static Collection collectVisibleChannels$default(ChannelBrowser browser, Function1 predicate, int i) {
        return browser.collectVisibleChannels((i & 1) != 0 ? AlwaysTrueFilter.INSTANCE : predicate);
    }

    // ── Try-play helper ───────────────────────────────────────────────────────

    public static void tryPlayChannel(ChannelBrowser browser, Activity activity, CatalogItem channel, boolean select, boolean playFirst, Function0 onSkip, int i) {
        // Bits 4 and 8 of i reset select and playFirst to false.
        boolean select2 = (i & 4) != 0 ? false : select;
        boolean playFirst2 = (i & 8) != 0 ? false : playFirst;
        ConfirmDialogs confirm = new ConfirmDialogs(browser, channel, select2, activity, playFirst2, null);
        // The code prompt runs before confirm only for restricted channels whose lock has expired.
        // Otherwise confirm runs at once.
        if (channel.restricted && RestrictedCode.INSTANCE.isLocked()) {
            RestrictedCode.INSTANCE.requireCode(activity, confirm);
        } else {
            confirm.invoke();
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onStart() {
        // An initial delay spreads out start-up work before the periodic load begins.
        long delay = RandomUtils.seconds(5);
        schedule(delay, Integer.valueOf(-1).longValue(), false, new PeriodicLoadTask(this));

        refresh();
    }

    @Override
    public void onStop() {
        refresh();
    }

    // ── Channel loading ───────────────────────────────────────────────────────

    public final LoadProgress loadChannels(boolean force) {
        // total grows as each load is scheduled, and loadChannel advances completed as loads
        // finish.
        LoadProgress progress = new LoadProgress(null, 0, 0, 7);
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        Integer id = 10;

        final class RefreshFavoritesTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ChannelBrowser browser = ChannelBrowser.this;
                Iterable playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
                ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playlists, 10));
                for (PlaylistRepository.Playlist playlist : (Iterable<PlaylistRepository.Playlist>) playlists) {
                    ids.add(Integer.valueOf(playlist.id));
                }
                ArrayList stored = new ArrayList<>();
                // Favorites with sourceId 0 are always kept. Others are kept only while their
                // playlist still exists.
                DataFileStore.load(DataFileStore.instance, "vsgst", new RecordCollector(stored));
                ArrayList copy = new ArrayList<>(stored);
                ArrayList kept = new ArrayList<>();
                for (Object entry : copy) {
                    int sourceId = ((FavoriteEntry) entry).sourceId;
                    if (sourceId == 0 || ids.contains(Integer.valueOf(sourceId))) {
                        kept.add(entry);
                    }
                }
                browser.favorites = new ArrayList<>(kept);
                return Unit.INSTANCE;
            }

            public RefreshFavoritesTask() {
                super(0);
            }
        }

        RefreshFavoritesTask refreshFavoritesTask = new RefreshFavoritesTask();
        // This runs after a delay, so favorites may still hold the old list when this
        // method returns.
        appGlobals.launch(RandomUtils.seconds(id), refreshFavoritesTask);

        // The default source is counted in total before its task is posted.
        if (!CacheHolder.limited && AppSettings2.ENABLE_PREFETCH.getBoolean(false)) {
            progress.total++;
            final class DefaultSourceLoad extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    ChannelBrowser.loadChannel(ChannelBrowser.this, new DefaultSource(), progress);
                    return Unit.INSTANCE;
                }

                public DefaultSourceLoad() {
                    super(0);
                }
            }
            ChannelRepository.INSTANCE.schedule(id, new DefaultSourceLoad());
        }

        Iterable playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
        ArrayList visible = new ArrayList<>();
        for (Object entry : playlists) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((PlaylistRepository.Playlist) entry).attrs.get("womvd"), "1")) {
                visible.add(entry);
            }
        }
        ArrayList immediate = new ArrayList<>();
        for (Object entry : visible) {
            PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) entry;
            // Playlists with bit 0x10000 (65536) set in their settings flags, and web-only ones,
            // are posted for loading at once. The loop below takes exactly the remaining ones, so
            // the two sets never overlap.
            if ((playlist.getProvider().flags & 0x10000) == 65536 || playlist.isWebOnly()) {
                immediate.add(entry);
            }
        }
        for (Object entry : immediate) {
            PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) entry;
            progress.total++;
            final class PlaylistLoad extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    ChannelBrowser.loadChannel(ChannelBrowser.this, new PlaylistSource(playlist, force), progress);
                    return Unit.INSTANCE;
                }

                public PlaylistLoad() {
                    super(0);
                }
            }
            ChannelRepository.INSTANCE.schedule(id, new PlaylistLoad());
        }

        Iterable allPlaylists = PlaylistRepository.INSTANCE.getPlaylists(true);
        ArrayList visibleAll = new ArrayList<>();
        for (Object entry : allPlaylists) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((PlaylistRepository.Playlist) entry).attrs.get("womvd"), "1")) {
                visibleAll.add(entry);
            }
        }
        ArrayList deferred = new ArrayList<>();
        for (Object entry : visibleAll) {
            PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) entry;
            if ((playlist.getProvider().flags & 0x10000) != 65536 && !playlist.isWebOnly()) {
                deferred.add(entry);
            }
        }
        // These go through loadItem, which can hold them back until AppFlags allow loading.
        for (PlaylistRepository.Playlist playlist : (ArrayList<PlaylistRepository.Playlist>) deferred) {
            progress.total++;
            loadItem(progress, playlist, force);
        }

        // extra sources are stored as "name,url" pairs separated by ';'
        String extra = AppSettings2.EXTRA_SOURCES.getString(false);
        if (extra != null) {
            Iterable entries = kotlin.text.StringsKt.split(extra, new String[]{";"}, false, 0);
            ArrayList specs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (String entry : (Iterable<String>) entries) {
                // An entry with no comma, or with a blank name part, takes its name from
                // NameLookup for the url, and failing that uses the url itself.
                String url = kotlin.text.StringsKt.substringAfterLast(entry, ',', entry);
                int comma = kotlin.text.StringsKt.lastIndexOf(entry, ',', kotlin.text.StringsKt.getLastIndex(entry), false);
                String name = AppUtils.trimToNull(comma == -1 ? "" : entry.substring(0, comma));
                if (name == null) {
                    name = ChannelNameFormatter.INSTANCE.format(url);
                    if (name == null) {
                        name = url;
                    }
                }
                specs.add(new Pair<>(name, url));
            }
            // index advances for every entry, including ones with a blank url, so numbers and
            // source ids follow each entry's position in the setting.
            int index = 0;
            for (Object entry : specs) {
                int number = index + 1;
                Pair<String, String> spec = (Pair<String, String>) entry;
                String url = AppUtils.trimToNull(spec.getSecond());
                if (url != null) {
                    StringDecoder.decode(-3003291675244949820L);
                    // A url that fails this check gets a decoded prefix put in front. loadChildren
                    // applies the same rule to item paths.
                    if (!kotlin.text.StringsKt.contains(url, StringDecoder.decode(-3003291692424819004L), false)) {
                        url = StringConcat.concat(-3003291748259393852L, new StringBuilder(), url);
                    }
                    // Without the full version, only the first entry (index 0) is loaded.
                    if (AppBase.getInstance().isPremium() || index <= 0) {
                        progress.total++;
                        // For the first entry, the title is "№ 1 " followed by the name.
                        String title = "\u2116 " + number + " " + spec.getFirst();
                        int position = index;
                        String sourceUrl = url;
                        final class ExtraSourceLoad extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                // Source ids start at 11, so the first entry gets 11 and the
                                // second gets 12.
                                int sourceId = position + 11;
                                ChannelBrowser.loadChannel(ChannelBrowser.this, new VodItem(sourceUrl, sourceId, title, title, null, false, 48), progress);
                                return Unit.INSTANCE;
                            }

                            public ExtraSourceLoad() {
                                super(0);
                            }
                        }
                        ChannelRepository.INSTANCE.schedule(id, new ExtraSourceLoad());
                    }
                }
                index = number;
            }
        }
        return progress;
    }

    // ── Catalog navigation ────────────────────────────────────────────────────

    public final CatalogItem createAllChannelsGroup() {
        // The group hangs under the root of Services.channelBrowser and takes its name from
        // R.string.category_movies.
        CatalogItem parent = ChannelRepository.browser.root;
        GroupKind kind = GroupKind.All;
        CatalogItem group = new CatalogItem(parent, kind);
        EventRecord record = group.record;
        record.name = AppBase.getInstance().getString(R.string.category_movies);
        return group;
    }

    /**
     * Items with sourceId 0 are parsed from a path: type 3 with VodSeriesParser, type 4 with
     * VodListParser, and any other type gives no children. Other items are fetched through their
     * playlist's source.
     */
    public final List<CatalogItem> loadChildren(CatalogItem catalogItem, String path) {
        List children;
        if (catalogItem.sourceId == 0) {
            VodItem.TypeResolver resolver = VodItem.TYPES;
            LoadProgress progress = new LoadProgress(null, 0, 0, 7);
            String rawPath = path;
            // The normalized rawPath only decides the type. The parsers receive path, or
            // catalogItem.path, unchanged.
            if (path == null) {
                rawPath = catalogItem.path;

                if (rawPath != null) {
                    StringDecoder.decode(-3003291675244949820L);
                    if (!kotlin.text.StringsKt.contains(rawPath, StringDecoder.decode(-3003291692424819004L), false)) {
                        rawPath = StringConcat.concat(-3003291748259393852L, new StringBuilder(), rawPath);
                    }
                }
            }
            if (rawPath == null) {
                children = kotlin.collections.EmptyList.INSTANCE;
            } else {
                int itemType = resolver.resolveType(rawPath);

                if (itemType == 3) {
                    VodSeriesParser parser = new VodSeriesParser();

                    if (path == null) {
                        path = catalogItem.path;
                    }
                    if (path == null) {
                        children = kotlin.collections.EmptyList.INSTANCE;
                    } else {
                        parser.setBase(path);
                        children = parser.parse(path, catalogItem, progress);
                    }

                } else if (itemType == 4) {
                    VodListParser parser = new VodListParser();
                    if (path == null) {
                        path = catalogItem.path;
                    }
                    if (path == null) {
                        children = kotlin.collections.EmptyList.INSTANCE;
                    } else {
                        children = parser.parse(path, catalogItem, progress, 0);
                    }
                } else {
                    children = kotlin.collections.EmptyList.INSTANCE;
                }
            }
        } else {
            PlaylistRepository.Playlist playlist = PlaylistRepository.INSTANCE.findById(catalogItem.sourceId, true);

            if (playlist == null) {
                // This returns before touching catalogItem when its playlist is gone, so its
                // children and kind stay as they were.
                return kotlin.collections.EmptyList.INSTANCE;
            }
            children = playlist.getSource().loadChildren(catalogItem, new LoadProgress(null, 0, 0, 7));
        }
        ItemCache cache = ItemCache.instance;
        cache.put(children);
        cache.update(children);
        // Children are appended to any already present, and the item becomes a Group.
        catalogItem.children.addAll(children);
        catalogItem.kind = GroupKind.Group;
        Iterator it = children.iterator();
        while (it.hasNext()) {
            ((CatalogItem) it.next()).parent = catalogItem;
        }
        // Copies stateKey and sourceId to all descendants, breadth-first. Restricted subtrees are
        // skipped unless restricted content is shown, so they keep their own values.
        forEachChild(children, false, new ParentStateCopier(catalogItem));
        return children;
    }

    /**
     * Walks down from root by '/'-separated names, skipping blank segments, and takes the first
     * child with a matching name at each level. "/News//Local/" looks up News, then Local. A path
     * made only of slashes returns root. Null input or any miss returns null.
     */
    public final CatalogItem findChannelByPath(String str) {
        if (str == null) {
            return null;
        }
        char delimiter = '/';
        Iterable splitChars = kotlin.text.StringsKt.split(str, new char[]{delimiter}, false, 0);
        ArrayList nonEmpty = new ArrayList();
        for (String seg : (Iterable<String>) splitChars) {
            String segment = AppUtils.trimToNull(seg);
            if (segment != null) {
                nonEmpty.add(segment);
            }
        }
        CatalogItem catalogItem = root;
        for (String next : (ArrayList<String>) nonEmpty) {
            if (catalogItem == null) {
                return null;
            }
            CatalogItem found = null;
            for (CatalogItem item : catalogItem.children) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(item.record.name, next)) {
                    found = item;
                    break;
                }
            }
            catalogItem = found;
            if (catalogItem == null) {
                return null;
            }
        }
        return catalogItem;
    }

    /**
     * Visits list and all descendants breadth-first. A restricted item is skipped along with its
     * whole subtree unless RESTRICTED_CONTENT is enabled and HIDE_HIDDEN_SHOWS is off. activeOnly
     * limits only the callback to Show items; traversal still passes through every kind.
     */
    public final void forEachChild(List<CatalogItem> list, boolean activeOnly, Function1<? super CatalogItem, Unit> callback) {
        boolean showRestricted;
        if (AppSettings2.options.isEnabled()) {
            // The HIDE_HIDDEN_SHOWS value is cached in LocaleHelper.cachedRtl after the first read,
            // so a later change is seen only once that cache is cleared.
            Boolean rtl = LocaleHelper.cachedRtl;
            boolean hide;
            if (rtl != null) {
                hide = rtl;
            } else {
                hide = AppSettings2.childModeEnabled.getBoolean(false);

                LocaleHelper.cachedRtl = hide;
            }
            showRestricted = !hide;
        } else {
            showRestricted = false;
        }
        Queue queue = new LinkedList(list);
        while (!queue.isEmpty()) {
            CatalogItem channel = (CatalogItem) queue.remove();
            if (showRestricted || !channel.restricted) {
                if (!activeOnly || channel.kind == GroupKind.Show) {
                    callback.invoke(channel);
                }
                queue.addAll(channel.children);
            }
        }
    }

    /**
     * Shows are keyed by name, so a later show with the same name replaces an earlier one. A group
     * holding a single child is returned as that child. The result is a HashSet, so order is not
     * kept.
     */
    public final Collection<CatalogItem> collectVisibleChannels(Function1<? super CatalogItem, Boolean> keep) {
        HashMap<String, CatalogItem> shows = new HashMap<>();
        HashMap<String, CatalogItem> groups = new HashMap<>();
        forEachChild(root.children, false, new ChannelGroupCollector(keep, groups, shows));
        HashSet result = new HashSet();
        result.addAll(shows.values());
        for (CatalogItem item : groups.values()) {
            if (item.children.size() == 1) {
                result.add(item.children.get(0));
            } else {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns only the collected channels named in allowedNames, followed by items built from the
     * symlink records in the "vdfd" file.
     */
    public final Collection<CatalogItem> getVisibleChannels() {
        ArrayList result = new ArrayList();
        Collection<CatalogItem> channels = collectVisibleChannels(AlwaysTrueFilter.INSTANCE);

        ArrayList allowed = new ArrayList();
        for (CatalogItem channel : channels) {
            if (allowedNames.contains(channel.record.name)) {
                allowed.add(channel);
            }
        }
        result.addAll(allowed);
        Iterable playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
        ArrayList playlistIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(playlists, 10));
        for (PlaylistRepository.Playlist playlist : (Iterable<PlaylistRepository.Playlist>) playlists) {
            playlistIds.add(Integer.valueOf(playlist.id));
        }
        Set ids = kotlin.collections.CollectionsKt.toSet(playlistIds);
        ArrayList<StateSnapshot> dbItems = new ArrayList<>();
        DataFileStore.load(DataFileStore.instance, "vdfd", new ListLoaderCallback(dbItems));
        ArrayList symlinks = new ArrayList();

        for (StateSnapshot data : dbItems) {
            int playlistId = data.index;
            // Records with playlistId 0 are always kept. Others are kept only while their playlist
            // exists.
            if (playlistId == 0 || ids.contains(Integer.valueOf(playlistId))) {
                symlinks.add(data);
            }
        }

        ArrayList links = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(symlinks, 10));
        for (StateSnapshot data : (ArrayList<StateSnapshot>) symlinks) {
            GroupKind runtimeKind = GroupKind.SymlinkGroup;
            CatalogItem channel = new CatalogItem(null, runtimeKind);
            channel.setName(data.name);
            channel.record.meta = data.path;
            channel.path = kotlin.collections.CollectionsKt.joinToString(data.items, "/", "", "", -1, "...", null);
            links.add(channel);
        }
        result.addAll(links);
        return result;
    }

    /**
     * The result follows the order of favorites. Each entry is matched to a live, non-hidden Show
     * item on name, number, index, label and sourceId, and returned as a copy. An unmatched entry
     * is rebuilt as a detached Show item from its stored fields. Entries whose playlist is gone
     * are left out.
     */
    public final List<CatalogItem> getFavoriteItems() {
        if (this.favorites.isEmpty()) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        ArrayList<CatalogItem> result = new ArrayList<>(this.favorites.size());
        Iterable pls = PlaylistRepository.INSTANCE.getPlaylists(true);
        ArrayList ids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pls, 10));
        for (PlaylistRepository.Playlist playlist : (Iterable<PlaylistRepository.Playlist>) pls) {
            ids.add(Integer.valueOf(playlist.id));
        }
        ArrayList favNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.favorites, 10));
        for (FavoriteEntry fav : this.favorites) {
            favNames.add(fav.name);
        }
        Set names2 = kotlin.collections.CollectionsKt.toSet(favNames);

        HashMap<String, ArrayList<CatalogItem>> candidates = new HashMap<>();
        forEachChild(root.children, true, new ShowGroupCollector(names2, candidates));
        for (FavoriteEntry fav : this.favorites) {
            int sourceId = fav.sourceId;
            if (sourceId != 0 && !ids.contains(sourceId)) {
                continue;
            }
            ArrayList<CatalogItem> byName = candidates.get(fav.name);
            CatalogItem match = null;
            if (byName != null) {
                for (CatalogItem item : byName) {
                    EventRecord record = item.record;
                    if (record.number == fav.number && record.index == fav.index && kotlin.jvm.internal.Intrinsics.areEqual(record.label, fav.label) && item.sourceId == fav.sourceId) {
                        match = item;
                        break;
                    }
                }
            }
            if (match != null) {
                result.add(match.copy(null));
                continue;
            }
            CatalogItem recreated = new CatalogItem(null, GroupKind.Show);
            recreated.stateKey = fav.stateKey;
            recreated.sourceId = fav.sourceId;
            EventRecord record = recreated.record;
            record.name = fav.name;
            record.number = fav.number;
            record.index = fav.index;
            record.label = fav.label;
            recreated.url = fav.url;
            recreated.extrasJson = fav.extra;
            record.meta = fav.meta;
            result.add(recreated);
        }

        return result;
    }

    /**
     * Items from a playlist resolve their url through that playlist's source, giving null when no
     * source resolves. Other items use their stored url.
     */
    public final String getChannelUrl(CatalogItem source, boolean mode) {
        if (source.sourceId != 0) {
            BaseSource resolved = PlaylistRepository.playlistForItem(PlaylistRepository.INSTANCE, source, false, 2);
            String resolveUrl = resolved != null ? resolved.resolveUrl(source, mode) : null;

            return resolveUrl;
        }
        return source.url;
    }

    // ── Group expand/collapse ─────────────────────────────────────────────────

    public final void setExpanded(CatalogItem channel, boolean expand) {
        // For example, item "Drama" under "Films" gives "Films/{Drama}", and a parentless item
        // gives "null/{Drama}". Items with equal names under equally named parents therefore share
        // one state. After each change, the whole set is posted for saving.
        StringBuilder sb = new StringBuilder();
        CatalogItem catalogItem = channel.parent;
        String pathKey = sb.append(catalogItem != null ? catalogItem.record.name : null).append("/{").append(channel.record.name).toString();
        if (expand) {
            this.expandedPaths.add(pathKey);
        } else {
            this.expandedPaths.remove(pathKey);
        }
        DataFileStore.SourceType sourceType = DataFileStore.SourceType.instance;
        ArrayList list = new ArrayList(this.expandedPaths);
        ChannelRepository.INSTANCE.schedule(10, new SendListAction(sourceType, list));
    }

    /** The titles the filter keeps, newest release first, at most 100 of them. */
    public final List<CatalogItem> getRecentlyAdded(Function1<? super CatalogItem, Boolean> keep) {
        ArrayList<CatalogItem> items = new ArrayList<>(collectVisibleChannels(keep));
        items.sort((a, b) -> Integer.compare(b.record.releaseDate, a.record.releaseDate));
        return items.size() > 100 ? new ArrayList<>(items.subList(0, 100)) : items;
    }

    /** True while the catalogue holds no item. */
    public final boolean isEmpty() {
        return root.children.isEmpty();
    }

    public final boolean isExpanded(CatalogItem channel) {
        StringBuilder path = new StringBuilder();
        CatalogItem catalogItem = channel.parent;
        String key = path.append(catalogItem != null ? catalogItem.record.name : null).append("/{").append(channel.record.name).toString();
        return this.expandedPaths.contains(key);
    }

    // ── Playlist loading ──────────────────────────────────────────────────────

    public final void loadItem(LoadProgress progress, PlaylistRepository.Playlist playlist, boolean refresh) {
        // Returns without loading when the playlist is no longer listed or its source is empty;
        // the load then leaves total, so the round can still end.
        if (!PlaylistRepository.INSTANCE.getPlaylists(true).contains(playlist)) {
            dropLoad(progress);
            return;
        }
        if (playlist.getSource().isEmpty()) {
            dropLoad(progress);
            return;
        }
        // A non-web playlist loads only when bit 2 of AppFlags.flags is set and either bit 4 is
        // clear, or this is not a refresh and SKIP_WHEN_RESTRICTED is on. Web-only playlists
        // always load at once.
        boolean fastMode = (AppFlags.flags & 2) == 2;
        if (fastMode && !refresh && AppSettings2.SKIP_WHEN_RESTRICTED.getBoolean(false)
                || (fastMode && (AppFlags.flags & 4) != 4)
                || playlist.isWebOnly()) {
            final class LoadNowTask extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    ChannelBrowser.loadChannel(ChannelBrowser.this, new PlaylistSource(playlist, refresh), progress);
                    return Unit.INSTANCE;
                }

                public LoadNowTask() {
                    super(0);
                }
            }
            LoadNowTask task = new LoadNowTask();
            ChannelRepository.INSTANCE.schedule(10, task);
        } else {
            // Otherwise the same call is posted again, with 2500 instead of 10, and re-checks the
            // flags. This repeats until the flags allow loading or the playlist is removed or
            // emptied.
            final class RetryLoadTask extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    ChannelBrowser.this.loadItem(progress, playlist, refresh);
                    return Unit.INSTANCE;
                }

                public RetryLoadTask() {
                    super(0);
                }
            }
            ChannelRepository.INSTANCE.schedule(2500, new RetryLoadTask());
        }
    }

    /** When the dropped load was the last one outstanding, the round ends as in loadChannel. */
    private static void dropLoad(LoadProgress progress) {
        progress.total--;
        if (progress.completed > 0 && progress.completed >= progress.total) {
            for (EventDispatcher.Listener listener : EventDispatcher.listeners) {
                ChannelRepository.INSTANCE.schedule(10, new ListenerNotifyTask(listener));
            }
            progress.log.add("OK");
        }
    }

    public final void removeItem(PlaylistRepository.Playlist playlist) {
        // Removal runs in a posted task, so the tree still holds the playlist's items right after
        // this returns.
        final class RemoveItemTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ChannelBrowser.this.removeChannelsWhere(new PlaylistMatcher(playlist));
                return Unit.INSTANCE;
            }

            public RemoveItemTask() {
                super(0);
            }
        }
        RemoveItemTask action = new RemoveItemTask();
        ChannelRepository.INSTANCE.schedule(10, action);
    }

    // ── Periodic refresh ──────────────────────────────────────────────────────

    public final void refresh() {
        // Both onStart and onStop call this.
        Integer count = 1;
        schedule(RandomUtils.seconds(count), RandomUtils.minutes(count), true, new RefreshCallback(this, 1));
    }

    // ── Channel / favorites removal ───────────────────────────────────────────

    public final void removeChannelsWhere(Function1<? super CatalogItem, Boolean> shouldRemove) {
        // Walks breadth-first from root's children; root itself is never tested. A matching item
        // is detached together with its subtree, which is not visited further.
        LinkedList queue = new LinkedList(root.children);
        while (!queue.isEmpty()) {
            CatalogItem channel = (CatalogItem) queue.remove();
            if (shouldRemove.invoke(channel).booleanValue()) {
                CatalogItem catalogItem = channel.parent;
                if (catalogItem != null) {
                    CopyOnWriteArrayList<CatalogItem> list2 = catalogItem.children;
                    if (list2 != null) {
                        list2.remove(channel);
                    }
                }
                channel.parent = null;
            } else {
                queue.addAll(channel.children);
            }
        }
        if (root.children.isEmpty()) {
            // -129 is ~0x80, so only bit 0x80 is cleared.
            AppFlags.flags &= -129;
            AppEvents event = AppEvents.CHANNELS_CHANGED;
            EventDispatcher.INSTANCE.dispatchEach(event);
        }
    }

    /**
     * Entries for which the predicate returns false are dropped, so the predicate selects what to
     * keep. Nothing is saved when nothing is dropped.
     */
    public final void removeFavoritesWhere(Function1<? super FavoriteEntry, Boolean> predicate) {
        ArrayList toRemove = new ArrayList();
        for (FavoriteEntry favorite : this.favorites) {
            if (!predicate.invoke(favorite).booleanValue()) {
                toRemove.add(favorite);
            }
        }
        if (toRemove.isEmpty()) {
            return;
        }
        ArrayList kept;
        if (this.favorites.size() == toRemove.size()) {
            kept = new ArrayList();
        } else {
            List mutable = kotlin.collections.CollectionsKt.toList(this.favorites);
            kept = new ArrayList(mutable);
            kept.removeAll(toRemove);
        }
        this.favorites = new ArrayList<>(kept);
        SaveStateAction action = new SaveStateAction(kept);
        ChannelRepository.INSTANCE.schedule(10, action);
    }

    // ── Sync to favorites ─────────────────────────────────────────────────────

    public final void addToFavorites(CatalogItem source) {
        // Items with sourceId 0 are never added to favorites.
        if (source.sourceId == 0) {
            return;
        }
        // 0xe & 1 is 0, so target is always source.
        CatalogItem target = (0xe & 1) != 0 ? null : source;
        // The sync task is launched even when no new entry is added below.
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ReportPlaybackTask(target, null, null, null), 1);
        ArrayList list = new ArrayList();
        boolean alreadySaved = false;
        // An entry counts as saved when it matches on name, number and index, and also on label
        // when the entry has a label.
        for (FavoriteEntry it : this.favorites) {
            if (kotlin.text.StringsKt.equals(it.name, source.record.name, true)) {
                EventRecord eventRecord = source.record;
                if (it.number == eventRecord.number && it.index == eventRecord.index) {
                    String str = it.label;
                    if (str == null || kotlin.text.StringsKt.equals(str, eventRecord.label, true)) {
                        alreadySaved = true;
                        break;
                    }
                }
            }
        }
        if (!alreadySaved) {
            EventRecord eventRecord = source.record;
            list.add(new FavoriteEntry(source.stateKey, source.sourceId, eventRecord.name, eventRecord.number, eventRecord.index, eventRecord.label, source.url, source.extrasJson, eventRecord.meta));
        }
        CatalogItem catalogItem2 = source.parent;
        if (catalogItem2 != null) {
            Iterable siblings = catalogItem2.children;
            if (siblings != null) {
                // siblings with the same name and number that follow this item
                ArrayList related = new ArrayList();
                for (Object obj : siblings) {
                    CatalogItem it2 = (CatalogItem) obj;
                    boolean isRelated;
                    // For a source with index 3, a sibling with index 4 qualifies. A sibling with
                    // index 5 qualifies only if it has a label that differs from the source's.
                    if (kotlin.text.StringsKt.equals(it2.record.name, source.record.name, true)) {
                        EventRecord siblingRecord = it2.record;
                        EventRecord sourceRecord = source.record;
                        if (siblingRecord.number == sourceRecord.number) {
                            if (siblingRecord.index != sourceRecord.index + 1) {
                                String str5 = siblingRecord.label;
                                isRelated = str5 != null && !str5.equals(sourceRecord.label);
                            } else {
                                isRelated = true;
                            }
                        } else {
                            isRelated = false;
                        }
                    } else {
                        isRelated = false;
                    }
                    if (isRelated) {
                        related.add(obj);
                    }
                }
                Collection unsaved = new ArrayList();
                for (Object obj : related) {
                    CatalogItem it4 = (CatalogItem) obj;
                    boolean saved = false;
                    for (FavoriteEntry favorite : this.favorites) {
                        if (kotlin.text.StringsKt.equals(favorite.name, it4.record.name, true)) {
                            EventRecord eventRecord12 = it4.record;
                            if (favorite.number == eventRecord12.number && favorite.index == eventRecord12.index) {
                                String str7 = favorite.label;
                                if (str7 == null || kotlin.text.StringsKt.equals(str7, eventRecord12.label, true)) {
                                    saved = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!saved) {
                        unsaved.add(obj);
                    }
                }
                for (Object obj : kotlin.collections.CollectionsKt.take(unsaved, 3)) {
                    CatalogItem it6 = (CatalogItem) obj;
                    if (it6 != null) {
                        EventRecord eventRecord13 = it6.record;
                        // Related entries take the source item's meta, not their own.
                        list.add(new FavoriteEntry(it6.stateKey, it6.sourceId, eventRecord13.name, eventRecord13.number, eventRecord13.index, eventRecord13.label, it6.url, it6.extrasJson, source.record.meta));
                    }
                }
            }
        }
        if (!list.isEmpty()) {
            // keep at most 50 entries
            list.addAll(0, kotlin.collections.CollectionsKt.takeLast(this.favorites, 50 - list.size()));
            // New entries go in front of the old ones. 50 - list.size() is passed for the old
            // list, for example 46 when 4 entries are new.
            this.favorites = new ArrayList<>(list);
            SaveStateAction action = new SaveStateAction(list);
            ChannelRepository.INSTANCE.schedule(10, action);
        }
    }
}
