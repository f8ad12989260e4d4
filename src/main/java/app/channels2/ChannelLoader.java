/*
 * Rebuilds the shared channel guide from the active playlists. When a full refresh isn't called
 * for, it instead picks one playlist whose reload interval has passed and launches a background
 * reload of it. A full run may first seed the guide from the disk cache. It then loads each
 * provider's channels, either three at a time or only singleProvider while the others keep their
 * existing channels. The merged list is written into ChannelRepository.guide under syncSemaphore,
 * stored in the disk cache, and followed by notifiers and follow-up tasks. fetchChannels pulls one
 * provider's list and applies the user's timeshift, SD, quality-grouping, exclusion and trim-word
 * settings, while loadProviderChannels adds per-provider caching, category and sort options. Each
 * change of AppFlags.flags is followed by its own event dispatch.
 */
package app.channels2;

import android.util.SparseIntArray;

import kotlin.LazyKt;

import app.backup.DiskCache;
import app.common.AppGlobals;
import app.catalog.CatalogSource;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.util.RandomUtils;
import app.core.NetworkHelper;
import app.events.AutoUpdateNotifier;
import app.events.CallbackRunnable;
import app.events.ChannelGuide;
import app.events.ChannelLogoAssigner;
import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.events.LoadCounter;
import app.events.LoadFinisher;
import app.events.ManualUpdateNotifier;
import app.events.ProfileSettings;
import app.launch.BaseSource;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.player.AppEvents;
import app.player.AppFlags;
import app.settings.AppSettings2;
import app.util.AppUtils;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.sequences.FilteringSequence;
import java.util.Iterator;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import wl.ukrainske.tv.R;

/** 通道刷新：拉取各媒体商的通道列表，更新通道数据库和通道缓存，并发出事件 */
public final class ChannelLoader implements Runnable {
    public static final ChannelLoader NONE = null;

    /**
     * Optional progress sink. When null, every progress message is skipped and the per-provider
     * program counts that feed ChannelDiffReporter are not collected.
     */
    public final Function1<String, Unit> logger;
    /**
     * A forced run blocks for syncSemaphore instead of giving up and skips seeding from the disk
     * cache. On an empty result it still clears the guide.
     */
    public final boolean forced;
    /**
     * When set, only this playlist is fetched and every other active playlist keeps the channels
     * already in the guide. enabledProviders then holds at most this one entry, and none if it is
     * inactive.
     */
    public final PlaylistRepository.Playlist singleProvider;

    /**
     * Gates seeding from the disk cache and chooses AutoUpdateNotifier over ManualUpdateNotifier.
     * It is reset to false after a full run, so a reused instance treats later runs as manual.
     */
    public boolean autoUpdate;
    /**
     * lastApplyTime is stamped when a full run finishes and is also the floor for each playlist's
     * last fetch in the background branch. Both values include AppGlobals.timeOffset.
     */
    public long lastFetchTime, lastApplyTime;

    /**
     * qualityRanks keeps the spaced suffixes in declared order, so a suffix's index is its rank.
     * qualitySuffixes holds the same set in comparator order for suffix matching, and qualityNames
     * is a separate list without leading spaces. Each list is built on first use.
     */
    public static final Lazy<List<String>> qualityRanks = LazyKt.lazy(SpacedQualities.INSTANCE),
            qualitySuffixes = LazyKt.lazy(SortedSpacedQualities.INSTANCE),
            qualityNames = LazyKt.lazy(DefaultQualities.INSTANCE);
    /**
     * One permit serialises every write into ChannelRepository.guide. Routine paths skip their write
     * when the permit is taken; only a forced run waits for it.
     */
    public static final Semaphore syncSemaphore = new Semaphore(1);
    /**
     * Holds one (playlist id, fetch time) pair per playlist that had a background reload. Time
     * values include AppGlobals.timeOffset.
     */
    public static final CopyOnWriteArrayList<Pair<Integer,Long>> cacheTimes = new CopyOnWriteArrayList<>();

    /** defaults 为默认参数掩码，置位的参数取默认值 */
    public ChannelLoader(
        Function1<String, Unit> logger, boolean autoUpdate, long lastApplyTime, long lastFetchTime,
        boolean forced, PlaylistRepository.Playlist singleProvider, int defaults
    ) {
        // Each set bit of defaults replaces the matching argument with its default: 0x1 makes
        // logger null, 0x2 sets autoUpdate true, 0x4 and 0x8 set the times to 0, 0x10 sets forced
        // false and 0x20 makes singleProvider null. For example, defaults 0x21 keeps autoUpdate,
        // both times and forced from the arguments but drops logger and singleProvider.
        this.logger = (defaults & 1) != 0 ? null : logger;
        this.autoUpdate = (defaults & 2) != 0 ? true : autoUpdate;
        this.lastApplyTime = (defaults & 4) != 0 ? 0L : lastApplyTime;
        this.lastFetchTime = (defaults & 8) != 0 ? 0L : lastFetchTime;
        this.forced = (defaults & 0x10) != 0 ? false : forced;
        this.singleProvider = (defaults & 0x20) != 0 ? null : singleProvider;
    }

    @Override
    public void run()
    {
        // Everything runs inside one try so that checked exceptions from semaphore waits, executor
        // waits and parsing can leave run() through sneakyThrow.
        try {
        // A full refresh runs when flag bit 0x2 is clear, when bit 0x10 is set, or when a single
        // provider was requested and NetworkHelper reports a network. Anything else falls through
        // to the background-reload branch at the end.
        if( !((AppFlags.flags & 2) == 2)
                || (AppFlags.flags & 0x10) == 16
                || (NetworkHelper.INSTANCE.hasNetwork(true) && singleProvider != null)
        ){
            // 刷新通道数据
            AppFlags.flags = AppFlags.flags & ~0x10;
            EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);

            // Re-reads the value stored under setting key "100", with 0 as the fallback handed to
            // AppUtils.parseLong.
            lastFetchTime = AppUtils.parseLong(ChannelRepository.settings.readSetting("100",null),0L);
            // Start stamp on the same offset clock as lastApplyTime.
            long fetchStartTime = System.currentTimeMillis()+ AppGlobals.timeOffset;

            // 先用缓存中的通道填充数据库
            if(!forced && autoUpdate && AppSettings2.channelCache.getBoolean(false) && PlaylistRepository.INSTANCE.hasActivePlaylists())
            {
                // Seeding needs a non-forced automatic run, the channel cache setting on and at
                // least one active playlist, so the guide has content while providers load.
                Iterable<PlaylistRepository.Playlist> activePlaylists = PlaylistRepository.INSTANCE.getPlaylists(true);
                ArrayList<Integer> activeIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activePlaylists, 10));
                Iterator<PlaylistRepository.Playlist> it = activePlaylists.iterator();
                while(it.hasNext()) activeIds.add(it.next().id);
                // Active playlist ids; cached channels carry their playlist id in number, as
                // stamped by fetchChannels.
                Set<Integer> activeProviderIds = CollectionsKt.toSet(activeIds);

                List<Channel> temChannels = new ArrayList<>();
                for(Channel channel0: DiskCache.PrimaryQuery.INSTANCE.collect()){
                    int id = channel0.number;
                    // Channels with number 0 are kept along with those of active playlists, while
                    // channels of other playlists are dropped.
                    if(id == 0 || activeProviderIds.contains(id)) temChannels.add(channel0);
                }

                // Because of tryAcquire, seeding is skipped when another writer holds the permit.
                // An empty cache never touches the guide.
                if(!temChannels.isEmpty() && syncSemaphore.tryAcquire())
                {
                    try {
                        ChannelRepository.guide.indexPrograms(temChannels,true);
                        // Bit 0x4 is raised before 0x2, each with its own dispatch, so listeners
                        // see the seeded state before the loaded state. A later successful apply
                        // clears 0x4 again.
                        AppFlags.flags |= 4;
                        EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
                        AppFlags.flags |= 2;
                        EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
                    } finally { syncSemaphore.release(); }
                }
            }

            // Logs the names of all enabled providers joined by commas, with no element limit.
            if (logger != null)
                logger.invoke(CollectionsKt.joinToString(enabledProviders(), ", ", "", "", -1, "...", ProviderNameGetter.INSTANCE) + "…");
            // Before anything is replaced, UidCounter fills this array from every program
            // currently in the guide. The array is later handed to ChannelDiffReporter.
            SparseIntArray updatedProviderMaxProgramCounts = null;
            if (logger!=null){
                updatedProviderMaxProgramCounts = new SparseIntArray();
                ChannelRepository.guide.forEachProgram(null, new UidCounter(updatedProviderMaxProgramCounts));
            }

            List<Channel> updatedChannels;
            // An empty enabledProviders list, such as with an inactive singleProvider, yields no
            // channels and takes the unavailable path below.
            if (!enabledProviders().isEmpty())
            {
                if (singleProvider != null)
                {
                    // 其他媒体商沿用数据库中的通道，只重新加载指定的媒体商
                    Map<Integer, List<Channel>> cachedChannelsByProvider = new LinkedHashMap<>();
                    // Existing guide channels are sorted with SortKeyComparator and bucketed by
                    // number, the owning playlist id, keeping that order inside each bucket.
                    for(Channel it0 : (List<Channel>) CollectionsKt.sortedWith(ChannelGuide.listPrograms$default(ChannelRepository.guide, null,false, true,false, false, 27),new SortKeyComparator<>()) ){
                        Channel channel = it0;
                        List<Channel> temArr = cachedChannelsByProvider.get(channel.number);
                        if(temArr ==null){ temArr = new ArrayList<Channel>(); cachedChannelsByProvider.put(channel.number,temArr);}
                        temArr.add(channel);
                    }
                    Map<Integer,List<Channel>> temMap = new LinkedHashMap<>(cachedChannelsByProvider);
                    Integer singleProviderId = singleProvider.id;
                    // Only the requested playlist is fetched. A null result becomes an empty list,
                    // which removes that playlist's channels from the merged list.
                    Pair<Integer,List<Channel>> provider2Channels = loadProviderChannels(singleProvider);
                    List<Channel> providerChannels;
                    if (provider2Channels == null || (providerChannels = provider2Channels.getSecond()) == null)
                        providerChannels = (List) EmptyList.INSTANCE;
                    temMap.put(singleProviderId, providerChannels);
                    List<Channel> tem2Channels = new ArrayList<Channel>();
                    // The merged list follows the repository's active playlist order. Ids with no
                    // bucket add nothing, and buckets of playlists no longer active are left out.
                    Iterator<PlaylistRepository.Playlist> it2 = PlaylistRepository.INSTANCE.getPlaylists(true).iterator();
                    while(it2.hasNext()) {
                        List<Channel> list2 = temMap.get(it2.next().id);
                        if (list2 != null) tem2Channels.addAll(list2);
                    }
                    updatedChannels = tem2Channels;
                } else {
                    List<PlaylistRepository.Playlist> temProviders = enabledProviders();
                    // Each enabled provider is loaded on a pool of three threads. The tasks are
                    // given results, a CopyOnWriteArrayList that worker threads can add to
                    // concurrently.
                    ChannelUpdateAction providerLoader = new ChannelUpdateAction(this);
                    CopyOnWriteArrayList<Pair<Integer,List<Channel>>> results = new CopyOnWriteArrayList<>();
                    ExecutorService service = Executors.newFixedThreadPool(3);
                    for (PlaylistRepository.Playlist provider : temProviders) {
                        service.execute(new CallbackRunnable(providerLoader, provider, results));
                    }
                    // shutdown followed by awaitTermination with Long.MAX_VALUE blocks this thread
                    // until every queued load has finished. An interrupt here ends the run through
                    // sneakyThrow.
                    service.shutdown();
                    service.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(results, 10));
                    Map<Integer,List<Channel>> temMap = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                    // If two results share an id, the later one in results overwrites the earlier.
                    for(Pair<Integer,List<Channel>> it0 : results)
                        temMap.put(it0.getFirst(), it0.getSecond());
                    List<Channel> tem2Channels = new ArrayList<Channel>(1000);
                    // Concatenating in enabledProviders order keeps the output stable no matter
                    // which thread finished first. Providers without a pair contribute nothing.
                    for( PlaylistRepository.Playlist provider : temProviders){
                        List<Channel> list5 = temMap.get(provider.id);
                        if (list5 != null) tem2Channels.addAll(list5);
                    }
                    updatedChannels = tem2Channels;
                }
            }else{
                updatedChannels = (List) EmptyList.INSTANCE;
            }


            // Bit 0x100 marks the list as unavailable. A non-forced run leaves the guide and
            // caches as they were, while a forced run waits for the permit, indexes the empty list
            // and clears 0x4 and 0x2.
            if (updatedChannels.isEmpty()) // 通道列表不可用
            {
                AppFlags.flags |= 0x100;
                EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
                if (forced)
                {
                    syncSemaphore.acquire();
                    try {
                        ChannelRepository.guide.indexPrograms(updatedChannels, false);
                    } finally { syncSemaphore.release(); }
                    AppFlags.flags = AppFlags.flags & ~4;
                    EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
                    AppFlags.flags = AppFlags.flags & ~2;
                    EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
                }
                return;
            }

            // 列表可用，写入数据库和缓存
            if (!syncSemaphore.tryAcquire())
            {
                // When another writer holds the permit, a routine run drops its result entirely,
                // so nothing reaches the guide or the disk cache. A forced run logs and blocks
                // until the permit is free.
                if (!forced) return;
                if (logger != null)
                    logger.invoke("db busy, waiting to apply data..");
                syncSemaphore.acquire();
            }
            ChannelGuide channelRepository;
            try{
                if (logger != null)
                    logger.invoke("applying…");
                // The second argument to indexPrograms is false here and true when seeding. Bits
                // 0x4, 0x2 and 0x100 are then updated while the permit is still held.
                channelRepository = ChannelRepository.guide;
                channelRepository.indexPrograms(updatedChannels, false);
                AppFlags.flags = AppFlags.flags & ~4;
                EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
                AppFlags.flags = AppFlags.flags | 2;
                EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
                AppFlags.flags = AppFlags.flags & ~0x100;
                EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
            }finally{ syncSemaphore.release();}

            // Only true when a logger was given, since only then was the snapshot taken.
            if (updatedProviderMaxProgramCounts != null)
            {
                Function1<String, Unit> finalLogger = logger;
                AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ChannelDiffReporter(updatedProviderMaxProgramCounts, finalLogger), 1);
            }

            // The disk cache is rewritten with the merged list after the guide update and outside
            // the permit. The next automatic run seeds from this cache.
            DiskCache.Query.execute(DiskCache.PrimaryQuery.INSTANCE, updatedChannels, null,false, 6,null);
            ChannelGuide.listPrograms$default(channelRepository, null,false, true,false, false, 27).size();
            ChannelGuide.listChannels$default(channelRepository, false, true,false,5).size();
            long applySeconds = (System.currentTimeMillis() + AppGlobals.timeOffset - fetchStartTime) / 1000L;
            // The background branch treats this as the latest fetch for every playlist, so a full
            // apply postpones all background reloads.
            lastApplyTime = System.currentTimeMillis() + AppGlobals.timeOffset;

            // Each registered listener gets a notifier scheduled through ChannelRepository with
            // 10, and autoUpdate chooses which kind.
            if(autoUpdate) for (EventDispatcher.Listener handler : EventDispatcher.listeners) {
                ChannelRepository.INSTANCE.schedule(Integer.valueOf(10), new AutoUpdateNotifier(handler));
            }
            else {
                for (EventDispatcher.Listener handler : EventDispatcher.listeners) {
                    ChannelRepository.INSTANCE.schedule(Integer.valueOf(10), new ManualUpdateNotifier(handler));
                }
            }

            LoadCounter.INSTANCE.onLoaded();

            // Follow-up work: logo assignment is scheduled with 10000 and FlushAction is launched
            // with 100.
            ChannelRepository.INSTANCE.schedule(Integer.valueOf(10000), ChannelLogoAssigner.INSTANCE);
            AppGlobals.INSTANCE.launch(Integer.valueOf(100).longValue(), FlushAction.INSTANCE);
            LoadFinisher.INSTANCE.onLoaded();
            if (logger != null)
                logger.invoke("finished");
            // Cleared so that any later run of this instance skips cache seeding and reports as
            // manual.
            autoUpdate = false;
        }else { // 随机挑一个重载间隔已到的媒体商，在后台重新加载
            // Background reloads happen only when the app reports premium.
            if (
                !AppBase.getInstance().isPremium()
            ) return;
            List<PlaylistRepository.Playlist> tem = this.enabledProviders();

            List<Pair<PlaylistRepository.Playlist, Integer>> targetPlaylists = new ArrayList<>();
            for( PlaylistRepository.Playlist p: tem){
                Pair<PlaylistRepository.Playlist, Integer> tem3 = null;

                // The interval comes from attribute "rldmn" if it parses to a positive int,
                // otherwise from the source's getReloadInterval. When both are non-positive, the
                // playlist is never picked. For example, "0" or "abc" fall back to the source
                // value.
                String reloadMinutes = p.attrs.get("rldmn");
                Integer interval = null;
                if (reloadMinutes != null) {
                    interval = StringsKt.toIntOrNull(reloadMinutes);
                    if (interval != null && interval <= 0) interval = null;
                }
                if (interval == null) {
                    interval = p.getSource().getReloadInterval();
                    if (interval <= 0) interval = null;
                }
                if (interval != null) {
                    Pair<Integer, Long> lastPair = null;
                    // This branch removes old pairs before adding a new one, so the first match is
                    // the last background fetch for p.
                    for (Pair<Integer, Long> pair : cacheTimes) {
                        if (pair.getFirst() == p.id) { lastPair = pair; break; }
                    }
                    // The later of the last background fetch and the last full apply is used. For
                    // example, a pair at 1000 and lastApplyTime 5000 give 5000.
                    long lastFetch= Math.max( lastPair != null ? lastPair.getSecond() : 0L, lastApplyTime);
                    // A playlist is due once the interval, converted by RandomUtils.hours, has
                    // elapsed since that time on the offset clock.
                    if (RandomUtils.hours(interval) + lastFetch < System.currentTimeMillis() + AppGlobals.timeOffset)
                        tem3 = new Pair<PlaylistRepository.Playlist,Integer>(p, interval);
                }

                if (tem3 !=null) targetPlaylists.add(tem3);
            }
            Random.Default random = Random.Default;
            // The pick is uniform over the due playlists, so each run reloads at most one.
            Pair<PlaylistRepository.Playlist, Integer> target = !targetPlaylists.isEmpty()
                    ? CollectionsKt.elementAt(targetPlaylists, random.nextInt(targetPlaylists.size())) : null;
            if (target == null) return;

            PlaylistRepository.Playlist targetPlaylist = target.getFirst();
            int targetInterval = target.getSecond();
            List<Pair<Integer,Long>> tem0 = new ArrayList<>();
            // Old pairs for the chosen id are removed before the new stamp is added, keeping one
            // entry per playlist. The stamp is taken at launch, so even a failed reload waits a
            // full interval.
            for (Pair<Integer, Long> pair : cacheTimes) {
                if (pair.getFirst() == targetPlaylist.id) tem0.add(pair);
            }
            cacheTimes.removeAll(CollectionsKt.toSet(tem0));
            cacheTimes.add(new Pair<Integer, Long>(targetPlaylist.id, System.currentTimeMillis() + AppGlobals.timeOffset));
            // The reload runs asynchronously, and this run returns without touching the guide.
            AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ChannelRefreshAction(targetPlaylist), 1);
        }
        return;
        } catch (Throwable t) {
            // Rethrows the original throwable, including checked ones, without wrapping.
            throw sneakyThrow(t);
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    public final List<PlaylistRepository.Playlist> enabledProviders() {
        PlaylistRepository.Playlist singleProvider = this.singleProvider;
        // Only entries whose active flag is set are returned, in source order.
        Iterable<PlaylistRepository.Playlist> providers = singleProvider != null ? Collections.singletonList(singleProvider) : PlaylistRepository.INSTANCE.getPlaylists(true);
        ArrayList<PlaylistRepository.Playlist> savesLoad = new ArrayList<>();
        Iterator<PlaylistRepository.Playlist> it = providers.iterator();
        while(it.hasNext()) {
            PlaylistRepository.Playlist provider = it.next();
            if (provider.active) savesLoad.add(provider);
        }
        return savesLoad;
    }

    public final Pair<Integer, List<Channel>> loadProviderChannels(PlaylistRepository.Playlist defProvider)
    {
        Pair<Integer, List<Channel>> result = null;
        try
        {
            // hidden is reset on every load and set again only when the list comes from the
            // per-provider disk cache.
            defProvider.hidden = false;
            List<Channel> channels = fetchChannels(defProvider);
            // An empty fetch is logged with the source's last error, or with "0 " plus a localized
            // string when there is none. Loading continues so the cache can fill in.
            if (channels.isEmpty()) {
                Function1<String, Unit> finalLogger = logger;
                if (finalLogger != null) {
                    StringBuilder errorMessage = new StringBuilder().append(defProvider.name).append("…ERR…");
                    String sourceError = defProvider.getSource().getLastError();
                    if (sourceError == null) {
                        sourceError = "0 " + AppBase.getInstance().getString(R.string.browse_description_header_live);
                    }
                    finalLogger.invoke(errorMessage.append(sourceError).toString());
                }
            }
            BaseSource source = defProvider.getSource();
            // Catalog sources are skipped, and the channel cache setting must be on. A non-empty
            // fetch is saved under the playlist id; an empty one is replaced by the saved list,
            // and the playlist is marked hidden.
            if (! (source instanceof CatalogSource) && AppSettings2.channelCache.getBoolean(false)){
                if (!channels.isEmpty()) {
                    DiskCache.Query.execute(new DiskCache.IndexedQuery(defProvider.id), channels, null, false, 2, null);
                } else {
                    channels = new DiskCache.IndexedQuery(defProvider.id).collect();
                    if (!channels.isEmpty()) {
                        defProvider.hidden = true;
                        String errorMessage = defProvider.name + "…reused " + channels.size() + " channels from cache, might not work due to provider is not responding";
                        Function1<String, Unit> finalLogger = logger;
                        if (finalLogger != null)
                            finalLogger.invoke(errorMessage);
                    }
                }
            }
            // With attribute "nocat" set to "1", every channel gets one shared category keyed
            // "prov_" plus the playlist id and named after the playlist.
            if(Intrinsics.areEqual(defProvider.attrs.get("nocat"), "1")){
                CategoryItem mockCategories = new CategoryItem(null, "prov_" + defProvider.id, defProvider.name, 1);
                for(Channel it : channels){ it.category = mockCategories;}
            }

            // With attribute "abc" set to "1", channels are sorted by lowercased code; otherwise
            // the provider's order is kept.
            List<Channel> sortedChannels = Intrinsics.areEqual(defProvider.attrs.get("abc"), "1")
                    ? CollectionsKt.sortedWith(channels, new NameComparator<>()) : channels;

            result = new Pair<>(defProvider.id, sortedChannels);
        }catch (Exception e)
        {
            // Any exception is logged and passed to AppGlobals.logError, and null is returned. The
            // single-provider path in run() treats that null as an empty list.
            Function1<String, Unit> finalLogger = logger;
            if (finalLogger != null)
                finalLogger.invoke(defProvider.name + "…ERR…" + e.getMessage());
            AppGlobals.INSTANCE.logError(e, null);
        }
        return result;
    }

    public final List<Channel> fetchChannels(PlaylistRepository.Playlist provider) throws InterruptedException, JSONException, XmlPullParserException
    {
        // A source that is not logged in, or a playlist the current profile does not allow,
        // returns the empty list after logging a reason, without fetching.
        if (!provider.getSource().isLoggedIn()) {
            if(logger!=null) logger.invoke(provider.name + "…NO LOGIN");
            return (List) EmptyList.INSTANCE;
        }
        if (!ProfileSettings.INSTANCE.isAllowed(provider)) {
            if(logger!=null) logger.invoke(provider.name + "…DENY(" + AppBase.getInstance().getString(R.string.user_profiles) + ")");
            return (List) EmptyList.INSTANCE;
        }
        // The filters below run only on a non-empty list, in a fixed order: timeshift and SD
        // removal, quality grouping, name exclusion, then word trimming.
        List<Channel> channels = provider.getSource().loadChannels();
        if (!channels.isEmpty())
            {
            boolean filterBadQuality = AppSettings2.hideSdChannels.getBoolean(false),
                filterTimeshift = AppSettings2.hideTimeshiftChannels.getBoolean(false);
            if(filterBadQuality || filterTimeshift){
                // 去掉时移频道（如 "Name +2"、"Name (+2)"）和以 " sd" 结尾的频道
                List<Channel> filteredChannels = new ArrayList<>();
                for (Channel channel : channels) {
                    String name = channel.code;
                    // These checks need a space and at least five characters. A name is dropped if
                    // it ends in a digit and its last word starts with '+', as in "Kino +2", or if
                    // it ends with ')' and its last word starts with "(+", as in "Kino (+2)".
                    if (filterTimeshift && StringsKt.contains(name, ' ', false) && name.length()>=5){
                        // ':' follows '9', so this range is exactly the digits 0 to 9.
                        boolean a = '0'<= StringsKt.last(name) && StringsKt.last(name) < ':';
                        boolean b = StringsKt.startsWith(StringsKt.substringAfterLast(name, ' ', name) , '+', false);
                        boolean c = StringsKt.last(name) == ')' && StringsKt.startsWith(StringsKt.substringAfterLast(name,' ',name), "(+", false);
                        if( (a && b) || c){ continue; }
                        // Names with two or more spaces are also dropped when the text between the
                        // first " +" and the next space is all digits. For example, "Kino +2 HD"
                        // yields "2".
                        int num = 0;
                        for (int tem00 = 0; tem00 < name.length(); tem00 = tem00 + 1) {
                            if (name.charAt(tem00) == ' ') num = num + 1;
                        }
                        if( num>= 2 && StringsKt.contains(name," +", false)){
                            String subName = StringsKt.substringBefore( StringsKt.substringAfter(name, " +", name),' ',StringsKt.substringAfter(name, " +", name));
                            if(AppUtils.isAllDigits(subName)) continue;
                        }
                    }
                    // This match ignores case: "Kino SD" is dropped, while "KinoSD" is kept.
                    if(filterBadQuality && StringsKt.endsWith(name," sd", true)) continue;
                    filteredChannels.add(channel);
                }
                channels = filteredChannels;
            }

            if (AppSettings2.groupQualities.getBoolean(false)) {
                // 同名不同画质的频道只保留画质最高的一个
                LinkedHashMap<String, List<Pair<Channel, String>>> names2Channel = new LinkedHashMap<>();
                HashMap<String, String> channelCode2name = new HashMap<>();
                for(Channel it: channels){
                    String lowerName = it.code;
                    String isEmptyName = lowerName.length()==0 ? lowerName: lowerName.toLowerCase(Locale.getDefault());
                    String quality;
                    // Only names containing a space can carry a suffix, since every suffix starts
                    // with one.
                    if (StringsKt.contains(lowerName, ' ',false) ){
                        List<String> suffixes = qualitySuffixes.getValue();
                        // Scans qualitySuffixes from its end and takes the first suffix the
                        // lowercased name ends with. The comparator's order therefore decides
                        // between overlapping suffixes such as " 50fps" and " hd 50fps".
                        ListIterator<String> suffixIterator = suffixes.listIterator(suffixes.size());
                        quality = null;
                        while (suffixIterator.hasPrevious()) {
                            String suffix = suffixIterator.previous();
                            if (StringsKt.endsWith(isEmptyName, suffix, false)) {
                                quality = suffix;
                                break;
                            }
                        }
                        if (quality != null){
                            // The suffix is cut from the original-case name by length, and the
                            // result is lowercased to form the group key.
                            String shortName = StringsKt.take(lowerName, lowerName.length() - quality.length());
                            isEmptyName = shortName.length()==0 ? shortName: shortName.toLowerCase(Locale.getDefault());
                        } else {
                            quality = "";
                        }
                    } else {
                        quality = "";
                    }
                    List<Pair<Channel,String>> tem = names2Channel.get(isEmptyName);
                    if(tem == null){
                        tem = new ArrayList<Pair<Channel,String>>();
                        names2Channel.put(isEmptyName, tem);
                    }
                    tem.add(new Pair<>(it, quality) );
                    // Channels sharing a code also share one key and therefore one group.
                    channelCode2name.put(it.code, isEmptyName);
                }
                List<Channel> reducedChannaes = new ArrayList<Channel>();
                // Iterating the original list keeps channel order. A channel survives only if its
                // group has one member or it is the group's best.
                for(Channel c : channels){
                    String code = channelCode2name.get(c.code);
                    List<Pair<Channel,String>> tem = code ==null? null : names2Channel.get(code);
                    if (tem != null && tem.size() > 1){
                        Pair<Channel, String> shortestName = null;
                        Iterator<Pair<Channel, String>> tem2 = tem.iterator();
                        if(tem2.hasNext()) {
                            shortestName= tem2.next();
                            if(tem2.hasNext()){
                                // The best channel has the highest index in qualityRanks, and
                                // quality "" gives -1. Ties keep the earlier channel because the
                                // comparison is strict. For example, "Sport" (-1), "Sport HD" (1)
                                // and "Sport FHD" (3) leave only "Sport FHD".
                                int shortestIndex = qualityRanks.getValue().indexOf(shortestName.getSecond());
                                do {
                                    Pair<Channel, String> next = tem2.next();
                                    int nextIndex = qualityRanks.getValue().indexOf(next.getSecond());
                                    if (shortestIndex < nextIndex){
                                        shortestName = next;
                                        shortestIndex = nextIndex;
                                    }
                                } while(tem2.hasNext());
                            }
                        }
                        // The chosen channel is compared using Objects.equals.
                        if( shortestName != null && !Objects.equals(shortestName.getFirst(),c)){
                            continue;
                        }
                        reducedChannaes.add(c);
                    }
                    else{
                        reducedChannaes.add(c);
                    }
                }
                channels = reducedChannaes;
            }

            // The setting is split on ',' or ';', and each part is lowercased and trimmed, with
            // blank parts dropped. An all-blank setting disables the filter.
            String rawInput = AppSettings2.nameFilter.getString(false);
            if (rawInput != null) {
                List<String> filteredNames = null;
                Iterable<String> omitInputs = StringsKt.split(rawInput, new char[]{',',';'}, false, 0);
                ArrayList<String> formedOmitInputs = new ArrayList<>();
                for(String e:omitInputs){
                    String lowerName = e;
                    String temName = e.length()==0 ? lowerName : lowerName.toLowerCase(Locale.getDefault());
                    String tem = AppUtils.trimToNull(temName);
                    if(tem!=null) formedOmitInputs.add(tem);
                }
                if (!formedOmitInputs.isEmpty()) filteredNames = formedOmitInputs;
                if (filteredNames != null)
                {
                    ArrayList<String> omitNameFields = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredNames, 10));
                    // Each word is passed both as "word " and as " word" to NameMatchFilter, which
                    // decides which channels remain.
                    for(String q: filteredNames){ omitNameFields.add(q+" ");}
                    ArrayList<String> omitNameLeadingsFileds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredNames, 10));
                    for(String q:filteredNames) { omitNameLeadingsFileds.add(" "+q);}
                    channels = SequencesKt.toList(SequencesKt.filter(CollectionsKt.asSequence(channels), new NameMatchFilter(omitNameFields, omitNameLeadingsFileds)));
                }
            }

            // Trim words are parsed the same way as the exclusion list.
            String rawInput2 = AppSettings2.nameTrimWords.getString(false);
            if (rawInput2 != null) {
                List<String> names = null;
                Iterable<String> filteredNamesInputs = StringsKt.split(rawInput2, new char[]{',',';'}, false, 0);
                ArrayList<String> formattedNamesInputs = new ArrayList<>();
                for(String e: filteredNamesInputs){
                    String tem = e.length()==0 ? e : e.toLowerCase(Locale.getDefault());
                    String tem2 = AppUtils.trimToNull(tem);
                    if(tem2!=null) formattedNamesInputs.add(tem2);
                }
                if (!formattedNamesInputs.isEmpty()) { names = formattedNamesInputs; }
                if (names != null)
                {
                    // 去掉通道名称开头/结尾的配置词
                    ArrayList<String> namesWithSpacingSuffix = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
                    for(String q : names){ namesWithSpacingSuffix.add(q+" ");}
                    ArrayList<String> namesWithSpacingLeading = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
                    for(String q : names){ namesWithSpacingLeading.add(" "+q);}
                    // Only channels accepted by HasSpaceFilter are examined, and matching channels
                    // are renamed in place.
                    FilteringSequence channels1 = (FilteringSequence) SequencesKt.filter(CollectionsKt.asSequence(channels), HasSpaceFilter.INSTANCE);
                    Iterator channelIterator = channels1.iterator();
                    while(channelIterator.hasNext()){
                        Channel channel = (Channel) channelIterator.next();
                        String branchName0 = channel.code;
                        // branchCursor is the lowercased working name, shared with the filter
                        // lambdas through a Ref. Because the sequences are lazy, each word is
                        // tested against the name as already shortened by earlier matches.
                        Ref.ObjectRef<String> branchCursor = new Ref.ObjectRef<>();
                        branchCursor.element = branchName0.length()==0 ? branchName0 : branchName0.toLowerCase(Locale.getDefault());

                        // For each accepted "word ", that many characters are dropped from the
                        // front of both the original-case name and the cursor, and both are
                        // trimmed so they stay in step.
                        FilteringSequence namesForPrefMatch = (FilteringSequence) SequencesKt.filter(CollectionsKt.asSequence(namesWithSpacingSuffix), new NameContainsFilter(branchCursor));
                        Iterator branchMatchIterator = namesForPrefMatch.iterator();
                        while (branchMatchIterator.hasNext()){
                            String str = (String) branchMatchIterator.next();
                            branchName0 = StringsKt.trim(StringsKt.drop(branchName0, str.length())).toString();
                            branchCursor.element = StringsKt.trim(StringsKt.drop((String)branchCursor.element, str.length())).toString();
                        }
                        // Each accepted " word" is then dropped from the end in the same way.
                        FilteringSequence namesForTrimMatch = (FilteringSequence) SequencesKt.filter(CollectionsKt.asSequence(namesWithSpacingLeading), new NameEndsWithFilter(branchCursor));
                        Iterator branchTrimMatchIterator = namesForTrimMatch.iterator();
                        while (branchTrimMatchIterator.hasNext()){
                            String str = (String) branchTrimMatchIterator.next();
                            branchName0 = StringsKt.trim(StringsKt.dropLast(branchName0, str.length())).toString();
                            branchCursor.element = StringsKt.trim(StringsKt.dropLast((String)branchCursor.element, str.length())).toString();
                        }

                        // A name trimmed to nothing, or left unchanged, is not written back.
                        // Otherwise the code and display name both take the trimmed original-case
                        // text.
                        boolean shouldCode = branchName0.length() > 0 && !Intrinsics.areEqual(branchName0, channel.code);
                        if (shouldCode)
                        {
                            channel.code = branchName0;
                            channel.setName((String) null,branchName0);
                        }
                    }
                }
            }
        }

        // An empty result after filtering is returned as the empty list, so the sync task and
        // number stamping are skipped.
        if (channels.isEmpty()) {
            Function1<String, Unit> finalLogger = logger;
            if (finalLogger != null)
                finalLogger.invoke(provider.name + "…ERR");
            String errorMessage = provider.getSource().getLastError();
            if (errorMessage != null) {
                Function1<String, Unit> GBLogger = logger;
                if (GBLogger != null)
                    GBLogger.invoke(provider.name + "…" + errorMessage);
            }
            return (List) EmptyList.INSTANCE;
        }
        Function1<String, Unit> finalLogger = logger;
        if (finalLogger != null)
            finalLogger.invoke(provider.name + "…" + channels.size());
        // Non-catalog sources get ChannelSyncTask launched with this list after
        // RandomUtils.seconds(2).
        if (! (provider.getSource() instanceof CatalogSource) )
        {
            AppGlobals.INSTANCE.launch(RandomUtils.seconds(2), new ChannelSyncTask(provider, channels, this));
        }
        // number is overwritten with the playlist id, which run() and cache seeding use to tell
        // which playlist owns a channel.
        for( Channel it:channels ){ it.number = provider.id; }

        return channels;
    }

}
