/*
 * Decides whether the program guide needs refreshing and, if so, gathers every EPG source and
 * loads them, writing progress lines into the shared LoadContext. The constructor runs loadAll at
 * once. loadAll checks the update conditions, builds channel batches in the context, collects
 * provider sources per playlist and merges them by url, then adds extra, built-in and resolved
 * sources. It hands the provider list and then the extra list to loadParallel, which runs each
 * source through a SourceLoadAction on a fixed pool and blocks until all of them finish.
 * Afterwards records are snapshotted, the load time is saved and follow-up jobs are scheduled.
 */
package app.epg;

import app.analytics.Analytics;
import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;

import app.backup.SnapshotTask;

import app.channels.CategoryItem;
import app.channels.Channel;

import app.common.AppGlobals;
import app.common.UriBuilder;

import app.core.DeviceUtils;
import app.core.LocaleHelper;
import app.core.NetworkHelper;
import app.core.TextFormat;

import app.events.AppInitializer;
import app.events.CallbackRunnable;
import app.events.CaseInsensitiveNameComparator;
import app.events.ChannelLogoAssigner;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.events.EventHub;
import app.epg.EventRecord;

import app.launch.AnalyticsLog;
import app.launch.PlaylistRepository;

import app.player.AppBase;
import app.player.AppEvents;
import app.player.AppFlags;
import app.player.CacheHolder;
import app.player.Helpers;
import app.player.menu.ChannelListModel;

import app.settings.AppSettings2;

import app.util.AppUtils;
import app.util.RandomUtils;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import wl.ukrainske.tv.R;

public final class EpgLoader {
    /**
     * Shared by every SourceLoadAction of this load: log lines, channel batches, collected
     * records, counters, extras and the id sequence all live here.
     */
    public final LoadContext context;

    public interface EpgCallback {
        void onLoaded(Channel item, List<? extends EventRecord> records);
    }

    /**
     * Loading happens entirely inside the constructor on the calling thread, which blocks until
     * every source is done. Any exception from loadAll is logged followed by FAIL, reported, and
     * counted as not completed. end_epg_load is logged only when loadAll returns true.
     */
    public EpgLoader(LoadContext context) {
        boolean completed;
        this.context = context;
        try {
            completed = loadAll();
        } catch (Exception e) {
            this.context.log.add(android.support.v4.media.c_2.d("error with teleguide loading ").append(e.getMessage()).toString());
            this.context.log.add("FAIL");
            AnalyticsLog.logException(e);
            completed = false;
        }
        if (completed) {
            AnalyticsLog.logEvent("end_epg_load");
        }
    }

    /**
     * Pool size is 4 when the parallel setting is on, otherwise 1, so sources then run one after
     * another in list order. shutdown accepts no new tasks, and awaitTermination with
     * Long.MAX_VALUE nanoseconds waits in practice until every queued source has run. An interrupt
     * during the wait ends it with InterruptedException, which the constructor treats as a
     * failure.
     */
    public final void loadParallel(LoadContext ctx, List<EpgSourceItem> sources) throws InterruptedException {
        ChannelRepository repo = ChannelRepository.INSTANCE;
        SourceLoadAction loaderAction = new SourceLoadAction(ctx, this);
        int parallelism = AppSettings2.PARALLEL_EPG.getBoolean(false) ? 4 : 1;
        CopyOnWriteArrayList results = new CopyOnWriteArrayList();
        ExecutorService pool = Executors.newFixedThreadPool(parallelism);
        for (EpgSourceItem source : sources) {
            pool.execute(new CallbackRunnable(loaderAction, source, results));
        }
        pool.shutdown();
        pool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
    }

    /**
     * Returns false without loading when no update is needed or no source exists. Returns true
     * once loading has run, even if zero records came back. The time under setting key 114 is
     * written only on the true path, so a false result leaves the next call to decide again.
     */
    public final boolean loadAll() throws InterruptedException {
        CopyOnWriteArrayList<String> copyOnWriteArrayList = this.context.log;
        StringBuilder sb = android.support.v4.media.c_2.d("EPG loading started at ");
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        // Every time here is device time plus AppGlobals.timeOffset, so stored and compared times
        // share one clock.
        copyOnWriteArrayList.add(sb.append(TextFormat.formatDate(System.currentTimeMillis() + AppGlobals.timeOffset)).append(" [").append(TextFormat.formatTime(System.currentTimeMillis() + AppGlobals.timeOffset)).append(']').toString());
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        // Time of the last completed load in milliseconds, or 0 when none was saved.
        long lastUpdateTime = AppInitializer.readLong(ChannelRepository.settings, "114", 0L, 2);
        // true when no playlist comes from a remote provider
        boolean onlyLocal = true;
        for (PlaylistRepository.Playlist playlist : PlaylistRepository.INSTANCE.getPlaylists(true)) {
            if (!playlist.getProvider().isLocal()) {
                onlyLocal = false;
                break;
            }
        }
        // The first matching rule decides. Only local playlists, or flag bit 2 clear, means no
        // update; a disabled repository with no earlier load means none; flag bit 32 forces one;
        // no network means none. An update is also forced when the last load time plus
        // RandomUtils.hours of the cache TTL setting lies before now. Otherwise null leaves the
        // choice to the statistics check below.
        Boolean bool = onlyLocal ? Boolean.FALSE
                : (AppFlags.flags & 2) != 2 ? Boolean.FALSE
                : (ChannelRepository.disabled && lastUpdateTime <= 0L) ? Boolean.FALSE
                : (AppFlags.flags & 32) == 32 ? Boolean.TRUE
                : !NetworkHelper.INSTANCE.hasNetwork(true) ? Boolean.FALSE
                : RandomUtils.hours(Integer.valueOf(AppSettings2.CACHE_TTL.getInt(false))) + lastUpdateTime < System.currentTimeMillis() + AppGlobals.timeOffset ? Boolean.TRUE
                : null;
        boolean shouldUpdate = false;
        if (bool != null) {
            shouldUpdate = bool;
        } else {
            ChannelRepository channelRepository2 = ChannelRepository.INSTANCE;
            String lastStats = AppUtils.trimToNull(ChannelRepository.settings.readSetting("92", null));
            // the fourth part of the saved statistics is the save time in seconds
            if (lastStats != null && lastUpdateTime > Helpers.addDeltaAlt(4, Integer.parseInt((String) kotlin.text.StringsKt.split(lastStats, new char[]{'/'}, false, 0).get(3)) * 1000L)) {
                AppGlobals appGlobals2 = AppGlobals.INSTANCE;
                if (lastUpdateTime + RandomUtils.minutes(Integer.valueOf(30)) < System.currentTimeMillis() + AppGlobals.timeOffset) {
                    shouldUpdate = true;
                }
            }
        }
        if (!shouldUpdate) {
            this.context.log.add("no need for update");
            return false;
        }
        // Clears bit 32 so the forced update applies to this run only, unless something sets the
        // bit again.
        AppFlags.flags &= -33;
        EventDispatcher.INSTANCE.dispatchEach(AppEvents.RESET);
        LoadContext loadContext = this.context;
        // Collects the categories whose cached group is marked hidden; channels in them are left
        // out below.
        Iterable categories = ChannelGuide.listChannels$default(ChannelRepository.guide, false, true, false, 5);
        ArrayList matchedCategories = new ArrayList();
        for (Object o : categories) {
            CategoryItem category = (CategoryItem) o;
            if (Intrinsics.areEqual(ChannelRepository.cache.getGroup(category).hidden, Boolean.TRUE)) {
                matchedCategories.add(o);
            }
        }
        Set categorySet = kotlin.collections.CollectionsKt.toSet(matchedCategories);
        Iterable allChannels = ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 27);
        ArrayList candidates = new ArrayList();
        for (Object o : allChannels) {
            Channel channel = (Channel) o;
            boolean include;
            // A channel is a candidate only when its category is not hidden, it has no ext extra
            // and its own cached entry is not marked hidden. An unset hide flag counts as visible.
            if (!kotlin.collections.CollectionsKt.contains(categorySet, channel.category) && channel.extras.get("ext") == null) {
                include = !Intrinsics.areEqual(ChannelRepository.cache.getChannel(channel).hide, Boolean.TRUE);
            } else {
                include = false;
            }
            if (include) {
                candidates.add(o);
            }
        }
        // Candidates are sorted with CaseInsensitiveNameComparator, and this order is kept inside
        // every group built below and in allItems.
        List orderedChannels = kotlin.collections.CollectionsKt.sortedWith(candidates, new CaseInsensitiveNameComparator<>());
        ArrayList numberedChannels = new ArrayList();
        Iterator it4 = orderedChannels.iterator();
        while (it4.hasNext()) {
            Object o2 = it4.next();
            // Channels with number 0 join no group and are reached only through allItems.
            if (((Channel) o2).number != 0) {
                numberedChannels.add(o2);
            }
        }
        ArrayList numberPairs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(numberedChannels, 10));
        for (Object o : numberedChannels) {
            Channel channel = (Channel) o;
            Integer number = channel.number;
            numberPairs.add(new Pair(number, channel));
        }
        // Groups channels by number in first-seen order. SourceLoadAction later looks these
        // numbers up with the playlist ids a source carries. Example: channels A(4), B(9), C(4) in
        // sorted order give 4 -> [A, C] and 9 -> [B].
        LinkedHashMap pairsByNumber = new LinkedHashMap();
        for (Object o : numberPairs) {
            Pair pair = (Pair) o;
            Integer key = ((Number) pair.getFirst()).intValue();
            Object group = pairsByNumber.get(key);
            if (group == null) {
                group = new ArrayList();
                pairsByNumber.put(key, group);
            }
            ((List) group).add(pair);
        }
        LinkedHashMap channelsByNumber = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(pairsByNumber.size()));
        for (Object o : pairsByNumber.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Iterable pairs = (Iterable) entry.getValue();
            ArrayList groupChannels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
            for (Object p : pairs) {
                groupChannels.add((Channel) ((Pair) p).getSecond());
            }
            channelsByNumber.put(key, groupChannels);
        }
        for (Object o : channelsByNumber.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            int intValue = ((Number) entry.getKey()).intValue();
            List items = (List) entry.getValue();
            loadContext.groups.put(intValue, new LoadContext.ItemBatch(items, true));
        }
        // allItems holds every candidate, numbered or not; sources without playlist ids load
        // against it.
        loadContext.allItems = new LoadContext.ItemBatch(orderedChannels, false);
        LoadContext ctx4 = this.context;
        StringDecoder.decode(-3003225481208983868L);
        // Provider sources, built per remote playlist. seenUrls is new for each playlist, so it
        // drops repeats only within one playlist; repeats across playlists are merged further
        // down.
        ArrayList<EpgSourceItem> allProviderSources = new ArrayList<>();
        for (PlaylistRepository.Playlist p : PlaylistRepository.INSTANCE.getPlaylists(true)) {
            if (!p.getProvider().isLocal()) {
                HashSet<String> seenUrls = new HashSet<>();
                if (!Intrinsics.areEqual(p.attrs.get(StringDecoder.decode(-3003225506978787644L)), StringDecoder.decode(-3003225528453624124L))) {
                    if (p.getSource().hasEpgUrl()) {
                        // A source with the fixed number 3 and no url: SourceLoadAction runs its
                        // task directly for this playlist instead of downloading.
                        allProviderSources.add(new EpgSourceItem(3, null, Collections.singletonList(Integer.valueOf(p.id)), false, false, false, 58));
                    }
                    for (String group : p.getSource().getTvgUrls(ctx4)) {
                        if (!seenUrls.contains(group)) {
                            // Each guide url of the playlist becomes a source numbered 2 that
                            // carries the playlist's ignore flag.
                            allProviderSources.add(new EpgSourceItem(2, group, Collections.singletonList(Integer.valueOf(p.id)), false, false, p.getSource().isIgnored(), 24));
                            seenUrls.add(group);
                        }
                    }
                }
                String epgUrl = p.attrs.get(StringDecoder.decode(-3003225537043558716L));
                if (epgUrl != null && !seenUrls.contains(epgUrl)) {
                    // Urls taken from playlist attributes get fresh numbers from the shared
                    // idCounter.
                    allProviderSources.add(new EpgSourceItem(ctx4.idCounter.incrementAndGet(), epgUrl, Collections.singletonList(Integer.valueOf(p.id)), false, false, false, 56));
                    seenUrls.add(epgUrl);
                }
                // Premium users get up to four more urls read from playlist attributes. Blank
                // values are skipped, and urls this playlist already gave are dropped.
                if (AppBase.getInstance().isPremium()) {
                    List<String> urlKeys = Arrays.asList(new String[]{StringDecoder.decode(-3003225554223427900L),
                            StringDecoder.decode(-3003225575698264380L), StringDecoder.decode(-3003225597173100860L),
                            StringDecoder.decode(-3003225618647937340L)});
                    ArrayList<String> altUrls = new ArrayList<>();
                    for (String urlKey : urlKeys) {
                        String altUrl = AppUtils.trimToNull(p.attrs.get(urlKey));
                        if (altUrl != null) {
                            altUrls.add(altUrl);
                        }
                    }
                    for (String altUrl : altUrls) {
                        if (!seenUrls.contains(altUrl)) {
                            allProviderSources.add(new EpgSourceItem(ctx4.idCounter.incrementAndGet(), altUrl, Collections.singletonList(Integer.valueOf(p.id)), false, false, false, 56));
                            seenUrls.add(altUrl);
                        }
                    }
                }
            }
        }
        // Pairs every url with all sources that have it, including the source itself. Sources
        // without a url are never merged.
        ArrayList<EpgSourceItem> sourcesWithUrl = new ArrayList<>();
        for (EpgSourceItem item : allProviderSources) {
            if (item.url != null) {
                sourcesWithUrl.add(item);
            }
        }
        ArrayList sourcesByUrl = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sourcesWithUrl, 10));
        for (EpgSourceItem item : sourcesWithUrl) {
            String url = item.url;
            ArrayList<EpgSourceItem> sameUrl = new ArrayList<>();
            for (EpgSourceItem other : allProviderSources) {
                if (Intrinsics.areEqual(other.url, item.url)) {
                    sameUrl.add(other);
                }
            }
            sourcesByUrl.add(new Pair(url, sameUrl));
        }
        // merge sources sharing one url into a single source covering all their playlists
        for (Iterator it11 = kotlin.collections.CollectionsKt.distinct(sourcesByUrl).iterator(); it11.hasNext();) {
            Pair pair = (Pair) it11.next();
            String url = (String) pair.getFirst();
            List duplicates = (List) pair.getSecond();
            // Example: playlists 4 and 9 both give url U as sources numbered 2. Both are removed,
            // and one source with number 2, url U and ids [4, 9] is added at the end. distinct
            // makes each url handled once, because every source with that url yields an equal
            // pair. The merged source is built with false where the ignore flag was.
            if (duplicates.size() != 1) {
                allProviderSources.removeAll(duplicates);
                int firstNumber = ((EpgSourceItem) kotlin.collections.CollectionsKt.first(duplicates)).number;
                ArrayList mergedIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(duplicates, 10));
                Iterator it12 = duplicates.iterator();
                while (it12.hasNext()) {
                    mergedIds.add(Integer.valueOf(((Number) kotlin.collections.CollectionsKt.first(((EpgSourceItem) it12.next()).recordIds)).intValue()));
                }
                allProviderSources.add(new EpgSourceItem(firstNumber, url, mergedIds, false, false, false, 56));
            }
        }
        LoadContext ctx5 = this.context;
        StringDecoder.decode(-3003225640122773820L);
        StringDecoder.decode(-3003225708842250556L);
        // Keys are built from each url with the same kotlin.text.StringsKt.substringAfter call for every put and lookup, so
        // they compare equal. A null value only reserves the key so that later extra or built-in
        // sources with that url are skipped.
        LinkedHashMap sourceRegistry = new LinkedHashMap();
        // With a single playlist, provider urls are reserved first, so extra, built-in and
        // resolved sources with the same url are skipped. With several playlists nothing is
        // reserved, and such urls load again.
        if (!PlaylistRepository.INSTANCE.hasMultiplePlaylists()) {
            for (EpgSourceItem source : allProviderSources) {
                String url2 = source.url;
                if (url2 != null) {
                    sourceRegistry.put(kotlin.text.StringsKt.substringAfter(url2, StringDecoder.decode(-3003225734612054332L), url2), null);
                }
            }
        }
        // The setting is split on a fixed separator, and parts are trimmed with blank ones
        // dropped. Only the first url is used unless the user is premium, which allows up to 100.
        // These sources carry no playlist ids, so each loads against all channels, and a repeated
        // url keeps its first entry.
        String epgSources = AppSettings2.EXTRA_EPG_SOURCES.getString(false);
        if (epgSources != null) {
            Iterable parts2 = kotlin.text.StringsKt.split(epgSources, new String[]{StringDecoder.decode(-3003225751791923516L)}, false, 0);
            ArrayList<String> extraUrls = new ArrayList<>();
            for (Object part : parts2) {
                String trimmed = AppUtils.trimToNull((String) part);
                if (trimmed != null) {
                    extraUrls.add(trimmed);
                }
            }
            for (Iterator it13 = kotlin.collections.CollectionsKt.take(extraUrls, AppBase.getInstance().isPremium() ? 100 : 1).iterator(); it13.hasNext();) {
                String str4 = (String) it13.next();
                if (!sourceRegistry.containsKey(kotlin.text.StringsKt.substringAfter(str4, StringDecoder.decode(-3003225760381858108L), str4))) {
                    sourceRegistry.put(kotlin.text.StringsKt.substringAfter(str4, StringDecoder.decode(-3003225777561727292L), str4), new EpgSourceItem(ctx5.idCounter.incrementAndGet(), str4, null, AppSettings2.INCLUDE_DISABLED.getBoolean(false), false, false, 52));
                }
            }
        }
        // true when no extra source has been registered yet
        boolean noExtraSources = true;
        for (Object o : sourceRegistry.entrySet()) {
            if (((Map.Entry) o).getValue() != null) {
                noExtraSources = false;
                break;
            }
        }
        // Built-ins are tried only when no extra source was registered, some playlist's attribute
        // differs from the fixed value, and the user is not premium. The locale must also be
        // Cyrillic, or some playlist's provider must carry a fixed tag.
        if (noExtraSources) {
            boolean hasOtherPlaylist = false;
            for (PlaylistRepository.Playlist p : PlaylistRepository.INSTANCE.getPlaylists(true)) {
                if (!Intrinsics.areEqual(p.attrs.get(StringDecoder.decode(-3003225794741596476L)), StringDecoder.decode(-3003225816216432956L))) {
                    hasOtherPlaylist = true;
                    break;
                }
            }
            if (hasOtherPlaylist) {
                if (!CacheHolder.premium) {
                    boolean useBuiltIns = LocaleHelper.instance.isCyrillicLocale();
                    if (!useBuiltIns) {
                        for (PlaylistRepository.Playlist p : PlaylistRepository.INSTANCE.getPlaylists(true)) {
                            if (kotlin.collections.ArraysKt.contains(p.getProvider().tags, StringDecoder.decode(-3003225824806367548L))) {
                                useBuiltIns = true;
                                break;
                            }
                        }
                    }
                    if (useBuiltIns) {
                        // Three built-in urls with the fixed numbers 1, 5 and 7, tried in that
                        // order because mapOf keeps insertion order.
                        Pair[] pairArr = new Pair[3];
                        Integer sourceNumber1 = 1;
                        UriBuilder.Factory factory = UriBuilder.FACTORY;
                        UriBuilder urlBuilder = UriBuilder.Factory.create(factory, StringDecoder.decode(-3003225837691269436L), false, null, 6);
                        UriBuilder.addParam(urlBuilder, StringDecoder.decode(-3003225893525844284L), false, 2);
                        String builtUrl1 = urlBuilder.toString();
                        pairArr[0] = new Pair<>(sourceNumber1, builtUrl1);
                        Integer sourceNumber2 = 5;
                        UriBuilder urlBuilder2 = UriBuilder.Factory.create(factory, StringDecoder.decode(-3003225945065451836L), true, null, 4);
                        UriBuilder.addParam(urlBuilder2, StringDecoder.decode(-3003225988015124796L), false, 2);
                        UriBuilder.addParam(urlBuilder2, StringDecoder.decode(-3003226005194993980L), false, 2);
                        String builtUrl2 = urlBuilder2.toString();
                        pairArr[1] = new Pair<>(sourceNumber2, builtUrl2);
                        Integer sourceNumber3 = 7;
                        UriBuilder urlBuilder3 = UriBuilder.Factory.create(factory, StringDecoder.decode(-3003226052439634236L), false, null, 6);
                        UriBuilder.addParam(urlBuilder3, StringDecoder.decode(-3003226108274209084L), false, 2);
                        String builtUrl3 = urlBuilder3.toString();
                        pairArr[2] = new Pair<>(sourceNumber3, builtUrl3);
                        for (Object o : kotlin.collections.MapsKt.mapOf(pairArr).entrySet()) {
                            Map.Entry entry = (Map.Entry) o;
                            int key2 = ((Number) entry.getKey()).intValue();
                            String url3 = (String) entry.getValue();
                            if (!sourceRegistry.containsKey(kotlin.text.StringsKt.substringAfter(url3, StringDecoder.decode(-3003226164108783932L), url3))) {
                                sourceRegistry.put(kotlin.text.StringsKt.substringAfter(url3, StringDecoder.decode(-3003226181288653116L), url3), new EpgSourceItem(key2, url3, null, false, false, false, 60));
                                // After one is added, the loop stops when there are no more
                                // playlists than provider sources; otherwise every unreserved
                                // built-in is added. Example: 2 playlists and 2 provider sources
                                // add only the first unreserved built-in.
                                if (PlaylistRepository.INSTANCE.getPlaylists(true).size() <= allProviderSources.size()) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        ArrayList<PlaylistRepository.Playlist> remotePlaylists = new ArrayList<>();
        for (PlaylistRepository.Playlist p : PlaylistRepository.INSTANCE.getPlaylists(true)) {
            if (!p.getProvider().isLocal()) {
                remotePlaylists.add(p);
            }
        }
        ArrayList<Integer> playlistIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(remotePlaylists, 10));
        for (PlaylistRepository.Playlist p : remotePlaylists) {
            playlistIds.add(Integer.valueOf(p.id));
        }
        // Remote playlist ids that no provider source covers; only these go to EpgUrlResolver.
        // Example: remote playlists 4, 9 and 12 with provider ids [4, 9] leave [12].
        ArrayList<Integer> remainingIds = new ArrayList<>(playlistIds);
        for (EpgSourceItem source : allProviderSources) {
            List<Integer> ids = source.recordIds;
            if (ids != null) {
                remainingIds.removeAll(ids);
            }
        }
        if (!remainingIds.isEmpty()) {
            try {
                // Resolved urls keep the ids returned with them. An exception stops the rest of
                // the map and is reported, and loading continues with the sources already
                // registered.
                for (Object o : EpgUrlResolver.resolve(remainingIds).entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    String url4 = (String) entry.getKey();
                    List providerRecordIds = (List) entry.getValue();
                    if (!sourceRegistry.containsKey(kotlin.text.StringsKt.substringAfter(url4, StringDecoder.decode(-3003226198468522300L), url4))) {
                        sourceRegistry.put(kotlin.text.StringsKt.substringAfter(url4, StringDecoder.decode(-3003226215648391484L), url4), new EpgSourceItem(ctx5.idCounter.incrementAndGet(), url4, providerRecordIds, false, true, false, 40));
                    }
                }
            } catch (Exception ex) {
                AppGlobals.INSTANCE.logError(ex, null);
            }
        }
        Collection extraSources = sourceRegistry.values();
        StringDecoder.decode(-3003226232828260668L);
        // Null values are only url reservations, so dropping them leaves the real extra sources in
        // registry order.
        List extraList = kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.filterNotNull(extraSources));
        this.context.log.add(android.support.v4.media.c_2.d("will process ").append(allProviderSources.size()).append(" provider + ")
                .append(extraList.size()).append(" extra epg sources").toString());
        int size = allProviderSources.size();
        int sourceCount = extraList.size() + size;
        // With no source at all nothing loads, and false is returned, so the saved load time stays
        // unchanged.
        if (sourceCount < 1) {
            this.context.log.add("Your playlist does not have any EPG source placed by your provider! Contact your provider, asking for an EPG source to configure, or setup a different EPG source.");
            return false;
        }
        AnalyticsLog.logEvent("start_epg_load", "manual", this.context.verbose);
        // Provider sources run before extra ones, and each call blocks until its whole list is
        // done.
        if (!allProviderSources.isEmpty()) {
            this.context.log.add("load from provider sources\u2026");
            loadParallel(this.context, allProviderSources);
        }
        if (!extraList.isEmpty()) {
            this.context.log.add("load from extra sources\u2026");
            loadParallel(this.context, extraList);
        }
        // Extras gathered during loading are merged over the params of the saved EPG analytics
        // event; an extra with an existing key replaces that value.
        ConcurrentHashMap<String, String> extra = this.context.extras;
        if (extra.isEmpty()) {
            extra = null;
        }
        if (extra != null) {
            AnalyticsEvent config = Analytics2.EPG.get();
            Map params = (config == null ? new AnalyticsEvent(0, null, null, null, 15) : config).params;
            Map persistedExtras = new LinkedHashMap(params);
            for (Map.Entry<String, String> it17 : extra.entrySet()) {
                persistedExtras.put(it17.getKey(), it17.getValue());
            }
            Analytics2.EPG.put(new AnalyticsEvent(0, null, persistedExtras, null, 11));
        }
        // Records are copied into a new list before the snapshot is scheduled, so later changes to
        // the context list do not reach it.
        ArrayList records = new ArrayList(this.context.records);
        ChannelRepository repository = ChannelRepository.INSTANCE;
        SnapshotTask snapshotTask = new SnapshotTask(records);
        repository.schedule(10, snapshotTask);
        AppInitializer settings = ChannelRepository.settings;
        // This is the time the update check reads back as the last load.
        settings.writeSetting("114", System.currentTimeMillis() + AppGlobals.timeOffset);
        long currentTime = System.currentTimeMillis() + AppGlobals.timeOffset;
        LoadContext ctx6 = this.context;
        long elapsed = currentTime - ctx6.startTime;
        long millisPerSecond = 1000;
        long durationSeconds = elapsed / millisPerSecond;
        int totalRecords = ctx6.processed.get();
        // Statistics are stored only above 1000 records. Example: 12500 records in 90 s give
        // 12500//90/ followed by the current time in seconds. Key 139 gets the playlist ids joined
        // with commas, with no length limit (-1).
        if (totalRecords > 1000) {
            String stats = totalRecords + "//" + durationSeconds + "/" + (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / millisPerSecond);
            Analytics analytics = Analytics.INSTANCE;
            analytics.put("92", stats);
            analytics.put("139", kotlin.collections.CollectionsKt.joinToString(PlaylistRepository.INSTANCE.getPlaylists(true), ",", "", "", -1, "...", RecordIdFormatter.INSTANCE));
        }
        this.context.log.add("all data saved, " + totalRecords + " records processed in " + durationSeconds + " seconds");
        this.context.extras.size();
        String eventName = StringDecoder.decode(-3003298525717786940L);
        // The event carries three label and value pairs: source count, duration in rounded minutes
        // and records in thousands. Example: 90 s becomes 1.5 and rounds to 2, and 12500 records
        // give 12.
        Object[] eventArgs = new Object[6];
        eventArgs[0] = StringDecoder.decode(-3003298572962427196L);
        eventArgs[1] = sourceCount;
        eventArgs[2] = StringDecoder.decode(-3003298607322165564L);
        eventArgs[3] = Math.round(durationSeconds / 60.0);
        eventArgs[4] = StringDecoder.decode(-3003298641681903932L);
        int thousands = totalRecords / 1000;
        eventArgs[5] = thousands;
        AnalyticsLog.logEvent(eventName, eventArgs);
        // The toast appears only for verbose runs of non-premium users; with 12 thousand records
        // its text ends in 12K.
        if (this.context.verbose) {
            if (!CacheHolder.premium) {
                DeviceUtils.INSTANCE.showToast(null, AppBase.getInstance().getString(R.string.info_teleguide_loaded) + " " + thousands + "K", null);
            }
        }
        if (totalRecords > 0) {
            this.context.log.add("OK");
        } else {
            this.context.log.add("EMPTY, no EPG data in your sources! Configure an EPG source from your IPTV provider!");
        }
        // Logo assignment is scheduled after every finished load; the flush, cleanup and cache
        // eviction run only when records arrived.
        repository.schedule(RandomUtils.seconds(2), ChannelLogoAssigner.INSTANCE);
        if (totalRecords > 0) {
            EventHub.INSTANCE.flush();
        }
        if (totalRecords > 0) {
            new EpgCleanupScheduler(null, 1).schedule(false);
        }
        if (totalRecords > 0) {
            ChannelListModel.CACHE.evictAll();
        }
        return true;
    }
}
