/*
 * Keeps an in-memory index of channel categories and channels built from loaded playlists, and
 * answers listing and lookup queries from it. indexPrograms builds a fresh GuideIndex from a
 * channel list, cleaning titles and resolving ids, categories and numbers, then swaps it into the
 * index field. The static $default helpers read that index to list categories, list a category's
 * channels, find entries and build programme entries, while moveToCategory and
 * removeProgramsForDay edit the current index in place. Settings from AppSettings2 and the
 * per-channel and per-group records of ChannelRepository.cache decide what is visible. A recent-id
 * list is read from setting "119" on start and written back with Analytics.INSTANCE.put by
 * addRecent and removeFavorite.
 */
package app.events;

import app.analytics.Analytics;
import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.ChannelGenre;
import app.channels.Programme;
import app.channels2.ChannelLoader;
import android.text.Html;
import app.core.LocaleHelper;
import app.core.SettingsCache;
import app.core.SortKeys;
import app.display.ModeCache;
import app.launch.AnalyticsLog;
import app.launch.ChannelCategory;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.player.AppEvents;
import app.player.AppFlags;
import app.player.CacheHolder;
import app.player.Helpers;
import app.player.UiHelpers;
import app.player.menu.ForwardTextAction;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import app.util.AppUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.epg.EventRecord;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.json.JsonUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import strings.StringDecoder;
import app.common.AppGlobals;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.util.RandomUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Index of categories and channels, with favorites and "new" markers.
 */
public final class ChannelGuide extends BaseService {
    /**
     * indexPrograms replaces the whole index in one assignment after a new GuideIndex is fully
     * built, so readers keep using the previous one meanwhile; moveToCategory and
     * removeProgramsForDay change the current one in place.
     */
    public GuideIndex index = new GuideIndex();
    /**
     * Channel ids, most recent first: addRecent puts an id at the head and keeps up to 21 entries,
     * removeFavorite drops one, and onStart reads them from setting "119". listChannels$default
     * decides on the recent category from its size, and branch 2 of listPrograms$default lists
     * channels in its order.
     */
    public List<String> favoriteIds = EmptyList.INSTANCE;
    /**
     * Only the scan in updateHasVisible sets this, to true when any indexed channel has markedNew;
     * listChannels$default shows the new category only while it is true.
     */
    public boolean hasVisibleChannels;
    public final ModeCache lock = new ModeCache();

    /**
     * Lookup tables for one load. Category keys and titles are lowercased with the default locale,
     * with empty strings left as they are, so channelsByName and programSetsByName share keys;
     * programsById is keyed by the channel's name field exactly as it is.
     */
    public static final class GuideIndex {
        public final ConcurrentHashMap<String, CategoryItem> channelsByKey = new ConcurrentHashMap<>(100);
        public final ConcurrentHashMap<String, CategoryItem> channelsByName = new ConcurrentHashMap<>(100);
        public final ConcurrentHashMap<String, CopyOnWriteArraySet<Channel>> programSetsByName = new ConcurrentHashMap<>(100);
        public final ConcurrentHashMap<String, Channel> programsById = new ConcurrentHashMap<>(1000);
    }

    /**
     * Each set bit in mask swaps the matching argument for null (bit 1 the key, bit 2 the name). A
     * non-null key wins and the name is then ignored: the key is compared exactly against the keys
     * of the five special categories, then looked up lowercased in channelsByKey. A name is tried
     * in channelsByName, then matched case-insensitively against the titles from
     * listChannels$default with all defaults. The result is null when nothing matches.
     */
    public static CategoryItem findChannel$default(ChannelGuide guide, String channelKey, String channelName, int mask) {
        CategoryItem found = null;
        Object match = null;
        if ((mask & 1) != 0) {
            channelKey = null;
        }
        if ((mask & 2) != 0) {
            channelName = null;
        }
        if (channelKey != null) {
            StringDecoder.decode(-3003151831109792060L);
            for (Iterator iterator = CollectionsKt.listOf(new Lazy[]{CategoryHandler.favoriteCategory, CategoryHandler.allCategory,
                    CategoryHandler.recentCategory, CategoryHandler.newCategory, CategoryHandler.quickSwitchCategory})
                    .iterator(); iterator.hasNext();) {
                Lazy lazy = (Lazy) iterator.next();
                StringDecoder.decode(-3003151818224890172L);
                CategoryItem value = (CategoryItem) lazy.getValue();
                if (Intrinsics.areEqual(value.key, channelKey)) {
                    found = value;
                    match = found;
                    break;
                }
            }
            if (match == null) {
                found = guide.index.channelsByKey.get(channelKey.length() == 0
                        ? channelKey : channelKey.toLowerCase(Locale.getDefault()));
            }
            return found;
        }
        if (channelName != null) {
            found = guide.index.channelsByName.get(channelName.length() == 0
                    ? channelName : channelName.toLowerCase(Locale.getDefault()));
            // The scan also reaches entries that listChannels$default creates but channelsByName
            // doesn't hold, such as fold items.
            if (found == null) {
                for (Object candidate : listChannels$default(guide, false, false, false, 7)) {
                    if (StringsKt.equals(((CategoryItem) candidate).title, channelName, true)) {
                        match = candidate;
                        break;
                    }
                }
                return (CategoryItem) match;
            }
        }
        return found;
    }

    /**
     * With mask bit 1 set the name is null and the result is null; otherwise it is an exact lookup
     * of the id in programsById.
     */
    public static Channel findProgram$default(ChannelGuide guide, String name, String fallbackName, int mask) {
        Channel found = null;
        if ((mask & 1) != 0) {
            name = null;
        }
        return name != null ? guide.index.programsById.get(name) : found;
    }

    public static void forEachProgramOrAll$default(ChannelGuide guide, Integer number, Function1 action, int mask) {
        // Mask bit 1 clears number; a null number gives every indexed channel the action.
        if ((mask & 1) != 0) {
            number = null;
        }
        guide.forEachProgram(number, action);
    }

    /**
     * Mask bits 1, 2 and 4 reset favoritesOnly, sortByName and skipFold to false. sortByName
     * returns every indexed category in NameComparator order with no filtering. Otherwise the list
     * is gathered in a TreeSet, so order and duplicates follow CategoryItem's compareTo: special
     * categories are added by their settings, then each regular category that passes the
     * visibility checks, and finally categories sharing a group key may be folded into one entry.
     */
    public static List listChannels$default(ChannelGuide guide, boolean favoritesOnly, boolean sortByName, boolean skipFold, int mask) {
        if ((mask & 1) != 0) {
            favoritesOnly = false;
        }
        boolean byName = (mask & 2) != 0 ? false : sortByName;
        boolean noFold = (mask & 4) != 0 ? false : skipFold;
        List list;
        if (byName) {
            list = CollectionsKt.toList(CollectionsKt.sortedWith(guide.index.channelsByName.values(), new NameComparator<>()));
        } else {
            // Outside favorites mode two settings collapse the list to the single all category:
            // single-category mode, and child mode while PARENTAL_UNLOCKED is false.
            if (!favoritesOnly) {
                if (AppSettings2.SINGLE_CATEGORY_MODE.getBoolean(false)) {
                    return Collections.singletonList((CategoryItem) CategoryHandler.allCategory.getValue());
                }
                // The child-mode setting is read from AppSettings2 once and then kept in
                // LocaleHelper.cachedRtl; every later check in this class reuses that value
                // instead of reading the setting again.
                Boolean cached = LocaleHelper.cachedRtl;
                boolean parental;
                if (cached != null) {
                    parental = cached;
                } else {
                    parental = AppSettings2.childModeEnabled.getBoolean(false);
                    LocaleHelper.cachedRtl = parental;
                }
                if (parental && !AppSettings2.PARENTAL_UNLOCKED.getBoolean(false)) {
                    return Collections.singletonList((CategoryItem) CategoryHandler.allCategory.getValue());
                }
            }
            boolean adultAllowed;
            // Adult categories are allowed only when AppSettings2.options is enabled and child
            // mode is off; listPrograms$default applies the same rule to channels.
            if (AppSettings2.options.isEnabled()) {
                Boolean cached = LocaleHelper.cachedRtl;
                boolean parental;
                if (cached != null) {
                    parental = cached;
                } else {
                    parental = AppSettings2.childModeEnabled.getBoolean(false);
                    LocaleHelper.cachedRtl = parental;
                }
                adultAllowed = !parental;
            } else {
                adultAllowed = false;
            }
            // hideUnavailable lets the lazy unavailable check below exclude categories even when
            // no category ids are configured.
            boolean hideUnavailable = AppSettings2.HIDE_UNAVAILABLE.getBoolean(false);
            TreeSet treeSet = new TreeSet<>();

            Boolean cached = LocaleHelper.cachedRtl;
            boolean parental;
            if (cached != null) {
                parental = cached;
            } else {
                parental = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = parental;
            }
            // A negative FAVORITES_MIN hides the all category; it is also left out in child mode
            // and in favorites mode.
            if (!parental && !favoritesOnly && AppSettings2.FAVORITES_MIN.getInt(false) >= 0) {
                treeSet.add(CategoryHandler.allCategory.getValue());
            }

            cached = LocaleHelper.cachedRtl;
            if (cached != null) {
                parental = cached;
            } else {
                parental = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = parental;
            }
            // A negative RECENT_MIN hides the favorite category. In favorites mode it is added
            // only when at least one channel that listPrograms$default returns for it (favorites
            // only, unsorted) is marked favorite in ChannelRepository.cache.
            if (!parental && AppSettings2.RECENT_MIN.getInt(false) >= 0) {
                if (favoritesOnly) {
                    List favorites = listPrograms$default(guide, (CategoryItem) CategoryHandler.favoriteCategory.getValue(),
                            true, false, false, false, 20);
                    boolean anyFavorite = false;
                    for (Object item : favorites) {
                        if (ChannelRepository.cache.hasFavorite((Channel) item)) {
                            anyFavorite = true;
                            break;
                        }
                    }
                    if (anyFavorite) {
                        treeSet.add(CategoryHandler.favoriteCategory.getValue());
                    }
                } else {
                    treeSet.add(CategoryHandler.favoriteCategory.getValue());
                }
            }

            cached = LocaleHelper.cachedRtl;
            if (cached != null) {
                parental = cached;
            } else {
                parental = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = parental;
            }
            if (!parental && !favoritesOnly) {
                // FAVORITES_LAYOUT picks the rule for the recent category: 0 needs at least three
                // ids in favoriteIds, 1 needs at least one, and any other value never shows it.
                // Example: with two ids, layout 0 hides it and layout 1 shows it.
                int layout = AppSettings2.FAVORITES_LAYOUT.getInt(false);
                boolean showRecent;
                if (layout != 0) {
                    showRecent = layout == 1 ? !guide.favoriteIds.isEmpty() : false;
                } else {
                    showRecent = guide.favoriteIds.size() >= 3;
                }
                if (showRecent) {
                    treeSet.add(CategoryHandler.recentCategory.getValue());
                }
            }

            cached = LocaleHelper.cachedRtl;
            if (cached != null) {
                parental = cached;
            } else {
                parental = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = parental;
            }
            // The new category needs hasVisibleChannels and a non-negative NEW_MIN, and is skipped
            // in child mode and favorites mode.
            if (!parental && guide.hasVisibleChannels && !favoritesOnly
                    && AppSettings2.NEW_MIN.getInt(false) >= 0) {
                treeSet.add(CategoryHandler.newCategory.getValue());
            }

            // With providers configured, drop special categories that have nothing to show
            if (ChannelRepository.settings.getCategoryIds().length != 0) {
                // Items are collected first and removed after the loop, since removing from a
                // TreeSet while iterating it throws ConcurrentModificationException. The test asks
                // listPrograms$default (mask 12: filtered, firstOnly as passed) for only the first
                // visible channel, so it stops at the first match; the all category is never
                // removed here.
                ArrayList toRemove = new ArrayList<>();
                for (Object item : treeSet) {
                    CategoryItem categoryItem = (CategoryItem) item;
                    if (categoryItem.genre != ChannelCategory.All
                            && listPrograms$default(guide, categoryItem, favoritesOnly, false, false, true, 12).isEmpty()) {
                        toRemove.add(item);
                    }
                }
                for (Object item : toRemove) {
                    treeSet.remove(item);
                }
            }

            // The quick-switch category needs several playlists, a non-premium CacheHolder,
            // CATEGORY_SETTING, no child mode, a non-negative CHANNEL_MIN_COUNT and favorites mode
            // off.
            if (PlaylistRepository.INSTANCE.hasMultiplePlaylists() && !favoritesOnly && !CacheHolder.premium
                    && AppSettings2.CATEGORY_SETTING.getBoolean(false)) {
                cached = LocaleHelper.cachedRtl;
                if (cached != null) {
                    parental = cached;
                } else {
                    parental = AppSettings2.childModeEnabled.getBoolean(false);
                    LocaleHelper.cachedRtl = parental;
                }
                if (!parental && AppSettings2.CHANNEL_MIN_COUNT.getInt(false) >= 0) {
                    treeSet.add(CategoryHandler.quickSwitchCategory.getValue());
                }
            }

            ArrayList visible = new ArrayList<>();
            for (CategoryItem categoryItem : guide.index.channelsByName.values()) {
                // unavailable is lazy, so EmptyCheckFunction runs at most once per category, and
                // only when category ids are configured or hideUnavailable is set.
                Lazy unavailable = LazyKt.lazy(new EmptyCheckFunction(guide, categoryItem, favoritesOnly));
                boolean include = true;
                // A category is dropped when its group is marked hidden, when it is adult and
                // adult content isn't allowed, or when its program set is missing or empty. A
                // category whose hasExtraFlag() is true is kept once it has channels, skipping the
                // favorites, availability and child-mode checks below.
                if (Intrinsics.areEqual(ChannelRepository.cache.getGroup(categoryItem).hidden, Boolean.TRUE)
                        || (!adultAllowed && categoryItem.isAdult())) {
                    include = false;
                } else {
                    String titleKey = categoryItem.title;
                    if (titleKey.length() != 0) {
                        titleKey = titleKey.toLowerCase(Locale.getDefault());
                    }
                    Collection programs = guide.index.programSetsByName.get(titleKey);
                    if (programs == null || programs.isEmpty()) {
                        include = false;
                    } else if (!categoryItem.hasExtraFlag()) {
                        check: {
                            // In favorites mode the category needs at least one member marked
                            // favorite; the labelled break leaves include false and skips the
                            // remaining checks.
                            if (favoritesOnly) {
                                String favoriteKey = categoryItem.title;
                                if (favoriteKey.length() != 0) {
                                    favoriteKey = favoriteKey.toLowerCase(Locale.getDefault());
                                }
                                CopyOnWriteArraySet<Channel> members = guide.index.programSetsByName.get(favoriteKey);
                                boolean anyFavorite = false;
                                if (members != null) {
                                    for (Channel member : members) {
                                        if (ChannelRepository.cache.hasFavorite(member)) {
                                            anyFavorite = true;
                                            break;
                                        }
                                    }
                                }
                                if (!anyFavorite) {
                                    include = false;
                                    break check;
                                }
                            }
                            boolean hasProviders = ChannelRepository.settings.getCategoryIds().length != 0;
                            if ((hasProviders && (Boolean) unavailable.getValue())
                                    || (hideUnavailable && (Boolean) unavailable.getValue())) {
                                include = false;
                            } else {
                                cached = LocaleHelper.cachedRtl;
                                if (cached != null) {
                                    parental = cached;
                                } else {
                                    parental = AppSettings2.childModeEnabled.getBoolean(false);
                                    LocaleHelper.cachedRtl = parental;
                                }
                                if (parental && categoryItem.genre != ChannelCategory.Children) {
                                    // In parental mode a category needs at least one allowed channel
                                    List members = listPrograms$default(guide, categoryItem, favoritesOnly, false, false, false, 20);
                                    boolean anyAllowed = false;
                                    for (Object member : members) {
                                        if (Intrinsics.areEqual(ChannelRepository.cache.getOrCreateChannel((Channel) member).child,
                                                Boolean.TRUE)) {
                                            anyAllowed = true;
                                            break;
                                        }
                                    }
                                    include = anyAllowed;
                                }
                            }
                        }
                    }
                }
                if (include) {
                    visible.add(categoryItem);
                }
            }
            // Regular categories are merged only after the loop, so the TreeSet isn't changed
            // while channelsByName is being checked.
            for (Object item : visible) {
                treeSet.add(item);
            }

            // Categories sharing a group key are folded into one entry
            if (!favoritesOnly) {
                // Folding runs only when AppBase reports premium and skipFold is false, and covers
                // every item in the set, special ones included, whose group has a non-null key.
                // byKey is a LinkedHashMap, so folds are made in TreeSet order and keep their
                // children in that order. Example: News A and News B with group key "news" are
                // replaced by one Fold item titled "news" with children [News A, News B], keyed by
                // JsonUtils.concat of "__fold_" and "news".
                if (AppBase.getInstance().isPremium() && !noFold) {
                    ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(treeSet, 10));
                    for (Object item : treeSet) {
                        CategoryItem categoryItem = (CategoryItem) item;
                        ChannelGroup group = ChannelRepository.cache.getGroup(categoryItem);
                        pairs.add(new Pair(categoryItem, group));
                    }
                    ArrayList grouped = new ArrayList<>();
                    for (Object pair : pairs) {
                        if (((ChannelGroup) ((Pair) pair).getSecond()).key != null) {
                            grouped.add(pair);
                        }
                    }
                    LinkedHashMap<String, List<Object>> byKey = new LinkedHashMap<>();
                    for (Object pair : grouped) {
                        String groupKey = ((ChannelGroup) ((Pair) pair).getSecond()).key;
                        List<Object> members = byKey.get(groupKey);
                        if (members == null) {
                            members = new ArrayList<>();
                            byKey.put(groupKey, members);
                        }
                        members.add(pair);
                    }
                    for (Map.Entry<String, List<Object>> entry : byKey.entrySet()) {
                        String key = entry.getKey();
                        List<Object> value = entry.getValue();
                        ArrayList members = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                        for (Object pair : value) {
                            members.add((CategoryItem) ((Pair) pair).getFirst());
                        }
                        List folded = CollectionsKt.toList(members);
                        // The members leave the set before the fold item is added, and the fold
                        // item takes its own TreeSet place by compareTo.
                        treeSet.removeAll(CollectionsKt.toSet(folded));
                        CategoryItem foldItem = new CategoryItem(ChannelCategory.Fold, JsonUtils.concat("__fold_", key), key);
                        foldItem.children = folded;
                        treeSet.add(foldItem);
                    }
                }
            }
            list = CollectionsKt.toList(treeSet);
        }
        return list;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 reset categoryItem to null, favoritesOnly and rawList to false,
     * sorted to true and firstOnly to false. rawList returns the category's program set, or every
     * channel when categoryItem is null, with no visibility filtering. Otherwise channels are
     * collected by the category's branch, optionally sorted, then filtered by ChannelPredicate;
     * with firstOnly the result has at most one element.
     */
    public static List listPrograms$default(ChannelGuide guide, CategoryItem categoryItem, boolean favoritesOnly,
                                            boolean rawList, boolean sorted, boolean firstOnly, int mask) {
        Object first = null;
        CategoryItem target = (mask & 1) != 0 ? null : categoryItem;
        int position = 0;
        boolean onlyFavorites = (mask & 2) != 0 ? false : favoritesOnly;
        boolean unfiltered = (mask & 4) != 0 ? false : rawList;
        boolean adultAllowed = true;
        if ((mask & 8) != 0) {
            sorted = true;
        }
        if ((mask & 0x10) != 0) {
            firstOnly = false;
        }
        List list;
        if (unfiltered) {
            if (target == null) {
                // With no category the raw list is every indexed channel in the map's iteration
                // order, and the sorted flag isn't applied.
                list = CollectionsKt.toList(guide.index.programsById.values());
            } else {
                String titleKey = target.title;
                Iterable programs = guide.index.programSetsByName.get(titleKey.length() == 0
                        ? titleKey : titleKey.toLowerCase(Locale.getDefault()));
                if (programs == null) {
                    programs = EmptyList.INSTANCE;
                }
                list = CollectionsKt.toList(sorted ? CollectionsKt.sortedWith(programs, new CaseInsensitiveNameComparator<>()) : programs);
            }
        } else {
            ArrayList collected = new ArrayList<>(200);
            BooleanRef sortOptions = new BooleanRef();
            sortOptions.element = true;
            ChannelCategory genre = target != null ? target.genre : null;
            // A null category gives branch -1, which, like branch 3, lists the channels of every
            // non-hidden category. Genres absent from GenreSwitchMap get branch 0 and, like any
            // branch outside 1 to 4, use the category's own program set.
            int branch = genre == null ? -1 : GenreSwitchMap.genreCases[genre.ordinal()];
            collect: {
                if (branch != -1) {
                    if (branch == 1) {
                        // sortOptions is shared with ChannelPredicate below; only this branch
                        // changes it, to the inverse of AppSettings.favoritesOrder.
                        sortOptions.element = !AppSettings.favoritesOrder.get();
                        // lowestRating tracks the smallest positive rating among favorites; null
                        // and zero ratings are ignored, and it stays at Double.MAX_VALUE when no
                        // favorite has a positive rating.
                        double lowestRating = Double.MAX_VALUE;
                        for (Channel channel : guide.index.programsById.values()) {
                            if (ChannelRepository.cache.hasFavorite(channel)) {
                                collected.add(channel);
                                Double rating = channel.rating;
                                if (rating != null && rating < lowestRating && rating > 0.0) {
                                    lowestRating = rating;
                                }
                            }
                        }
                        // Pad a short favorites list with frequently watched channels
                        if (AppSettings2.RECENT_MIN.getInt(false) != 1 && collected.size() < 10) {
                            TreeSet candidates = new TreeSet<>();
                            for (Channel channel : guide.index.programsById.values()) {
                                boolean add;
                                if (!channel.isAdultAllowed()) {
                                    if (ChannelRepository.cache.getMaxCount(channel) >= 3) {
                                        if (lowestRating != Double.MAX_VALUE) {
                                            Double rating = channel.rating;
                                            add = (rating != null ? rating.doubleValue() : 0.0) > lowestRating;
                                        } else {
                                            add = true;
                                        }
                                    } else {
                                        add = false;
                                    }
                                } else {
                                    add = false;
                                }
                                if (add) {
                                    candidates.add(channel);
                                }
                            }
                            collected.addAll(CollectionsKt.take(candidates, 20));
                        }
                        break collect;
                    }
                    if (branch == 2) {
                        // Branch 2 follows favoriteIds order, skipping ids that no longer resolve;
                        // sorted is forced off so that order survives and no cached positions are
                        // written.
                        ArrayList favorites = new ArrayList<>();
                        for (String id : guide.favoriteIds) {
                            Channel channel = guide.index.programsById.get(id);
                            if (channel != null) {
                                favorites.add(channel);
                            }
                        }
                        collected.addAll(favorites);
                        sorted = false;
                        break collect;
                    }
                    if (branch != 3) {
                        if (branch != 4) {
                            String titleKey = target.title;
                            CopyOnWriteArraySet<Channel> programs = guide.index.programSetsByName.get(titleKey.length() == 0
                                    ? titleKey : titleKey.toLowerCase(Locale.getDefault()));
                            collected.addAll(programs != null ? CollectionsKt.toList(programs) : EmptyList.INSTANCE);
                            break collect;
                        }
                        // Branch 4 collects every indexed channel whose markedNew is true.
                        ArrayList marked = new ArrayList<>();
                        for (Channel channel : guide.index.programsById.values()) {
                            if (channel.markedNew) {
                                marked.add(channel);
                            }
                        }
                        collected.addAll(marked);
                        break collect;
                    }
                }
                // Program sets whose key has no category in channelsByName are skipped, and so are
                // categories whose group is hidden.
                for (Map.Entry<String, CopyOnWriteArraySet<Channel>> entry : guide.index.programSetsByName.entrySet()) {
                    CategoryItem owner = guide.index.channelsByName.get(entry.getKey());
                    if (owner == null) {
                        continue;
                    }
                    if (!Intrinsics.areEqual(ChannelRepository.cache.getGroup(owner).hidden, Boolean.TRUE)) {
                        collected.addAll(CollectionsKt.toList(entry.getValue()));
                    }
                }
            }
            // Sorting is skipped in firstOnly mode, so the first match follows collection order.
            // When AppBase reports premium and the category's group has a sortMode equal to a
            // SortKeys.SortKey ordinal, that key's comparator is used; otherwise, or with no
            // category, channels use their natural order. Lists of zero or one element aren't
            // sorted.
            if (sorted && !firstOnly) {
                SortKeys.KeyComparator comparator;
                pick: {
                    if (target != null && AppBase.getInstance().isPremium()) {
                        Number sortMode = ChannelRepository.cache.getGroup(target).sortMode;
                        if (sortMode != null) {
                            int ordinal = sortMode.intValue();
                            SortKeys.SortKey sortKey = null;
                            for (SortKeys.SortKey candidate : SortKeys.SortKey.values()) {
                                if (candidate.ordinal() == ordinal) {
                                    sortKey = candidate;
                                    break;
                                }
                            }
                            if (sortKey != null) {
                                comparator = new SortKeys.KeyComparator(sortKey, null, 2);
                                break pick;
                            }
                        }
                    }
                    comparator = null;
                }
                if (comparator == null) {
                    if (collected.size() > 1) {
                        Collections.sort(collected);
                    }
                } else if (collected.size() > 1) {
                    Collections.sort(collected, comparator);
                }
            }
            // The filter set is lazy, so the ListFilters.DEFAULT initializer runs at most once and
            // only if the value is read.
            Lazy filters = LazyKt.lazy(ListFilters.DEFAULT);
            // Same adult rule as listChannels$default: adult content only with options enabled and
            // child mode off.
            if (AppSettings2.options.isEnabled()) {
                Boolean cached = LocaleHelper.cachedRtl;
                boolean parental;
                if (cached != null) {
                    parental = cached;
                } else {
                    parental = AppSettings2.childModeEnabled.getBoolean(false);
                    LocaleHelper.cachedRtl = parental;
                }
                if (parental) {
                    adultAllowed = false;
                }
            } else {
                adultAllowed = false;
            }
            ChannelPredicate channelPredicate = new ChannelPredicate(adultAllowed, onlyFavorites, sortOptions, filters);
            // firstOnly stops at the first channel the predicate accepts and returns it alone, or
            // an empty list.
            if (firstOnly) {
                for (Object item : collected) {
                    if ((Boolean) channelPredicate.invoke(item)) {
                        first = item;
                        break;
                    }
                }
                return CollectionsKt.listOfNotNull(first);
            }
            list = SequencesKt.toList(SequencesKt.filter(CollectionsKt.asSequence(collected), channelPredicate));
            // With sorting and either numbering setting on, each channel caches its zero-based
            // place with its owner, the given category or, for a null category, the channel's own
            // category. Example: the third channel of a sorted News list gets (News, 2).
            if (sorted && (SettingsCache.localChannelNumbers || SettingsCache.autoNumberFavorites)) {
                int size = list.size();
                for (; position < size; position++) {
                    Channel channel = (Channel) list.get(position);
                    CategoryItem owner = target == null ? channel.category : target;
                    channel.cachedPosition = new Pair<>(owner, position);
                }
            }
        }
        return list;
    }

    /**
     * Mask bit 1 resets silent to false and bit 2 drops progress. The method sets bit 0x10 in
     * AppFlags and sends CHANNEL_REFRESH before running ChannelLoader on the calling thread; a
     * failure is logged and, when a listener is given, reported to it as an error text with the
     * exception message, which requires the listener to be a ForwardTextAction.
     */
    public static boolean loadChannels$default(ChannelGuide guide, boolean silent, Function1 progress,
                                               PlaylistRepository.Playlist playlist, int mask) {
        boolean loaded = false;
        boolean quiet = (mask & 1) != 0 ? false : silent;
        Function1 listener;
        if ((mask & 2) != 0) {
            listener = null;
        } else {
            listener = progress;
        }
        AppFlags.flags |= 0x10;
        EventDispatcher.INSTANCE.dispatchEach(AppEvents.CHANNEL_REFRESH);
        try {
            new ChannelLoader(listener, quiet, 0L, 0L, true, playlist, 12).run();
        } catch (Exception e) {
            if (listener != null) {
                String message = android.support.v4.media.c_2.d("ERROR\u2026").append(e.getMessage()).toString();
                ((ForwardTextAction) listener).invoke(message);
            }
            AnalyticsLog.logException(e);
        }
        // True only when AppFlags bit 0x100 is clear and at least one category is indexed
        // afterwards; a caught exception doesn't decide the result by itself.
        return (AppFlags.flags & 0x100) != 256 && !guide.index.channelsByKey.isEmpty() ? true : loaded;
    }

    /**
     * Mask bit 2 resets nextSlot and bit 4 sets offset to 0. The lookup time is the current time
     * plus AppGlobals.timeOffset minus offset, and nextSlot is passed on to findEvent.
     */
    public static Programme currentEntry$default(ChannelGuide guide, Channel channel, boolean nextSlot, long offset, int mask) {
        if ((mask & 2) != 0) {
            nextSlot = false;
        }
        long shift = (mask & 4) != 0 ? 0L : offset;
        long currentTime = System.currentTimeMillis() + AppGlobals.timeOffset - shift;
        EventRecord eventAtFlagged = ChannelRepository.loader.findEvent(channel, currentTime, nextSlot);
        Programme programme;
        if (eventAtFlagged != null) {
            programme = new Programme(eventAtFlagged);
        } else {
            // No guide data: fill the current slot with a placeholder entry
            String channelName = channel.name;
            // The placeholder covers whole slots of RandomUtils.hours(1) milliseconds counted from
            // the epoch, using the clock plus timeOffset without the offset argument, and its
            // start and end are in seconds. Example with a slot of 3,600,000 ms and an adjusted
            // clock of 7,250,000 ms: slot is 2, so the entry runs from 7200 to 10800 seconds, or
            // from 10800 to 14400 with nextSlot.
            long slotMillis = RandomUtils.hours(1);
            long slotSeconds = slotMillis / 1000;
            long slot = (System.currentTimeMillis() + AppGlobals.timeOffset) / slotMillis;
            String title;
            // With SHOW_EPG the title is the no_teleguide string resource, otherwise a single
            // space.
            if (AppSettings2.SHOW_EPG.getBoolean(false)) {
                title = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.no_teleguide);
            } else {
                title = " ";
            }
            long start = slot + (long) (nextSlot ? 1 : 0);
            programme = new Programme(title, (int) (start * slotSeconds), (int) ((start + 1L) * slotSeconds), channelName);
            programme.kind = 6;
        }
        return programme;
    }

    /**
     * Mask bits 1 and 2 drop categoryItem and channel. A category wins over a channel: its group
     * record gets a GroupPinUpdate, otherwise the channel's record gets a FavoriteUpdate; with
     * both null nothing happens.
     */
    public static void setFlag$default(ChannelGuide guide, CategoryItem categoryItem, Channel channel, boolean value, int mask) {
        if ((mask & 1) != 0) {
            categoryItem = null;
        }
        if ((mask & 2) != 0) {
            channel = null;
        }
        if (categoryItem != null) {
            ChannelRepository.cache.getGroup(categoryItem).update(new GroupPinUpdate(value));
        } else if (channel != null) {
            ChannelRepository.cache.getOrCreateChannel(channel).update(new FavoriteUpdate(value));
        }
    }

    @Override
    public void onStart() {
        // A refresh is scheduled first; then, with FAVORITES_LAYOUT of 1 or more, favoriteIds is
        // loaded from setting "119" split on commas. A missing or blank setting keeps the current
        // list, and with layout 0 the setting isn't read here.
        requestUpdate();
        if (AppSettings2.FAVORITES_LAYOUT.getInt(false) >= 1) {
            String setting = ChannelRepository.settings.readSetting("119", null);
            if (setting != null && !StringsKt.isBlank(setting)) {
                favoriteIds = StringsKt.split(setting, new char[]{','}, false, 0);
            }
        }
    }

    @Override
    public void onResume() {
        // Same flag and event as loadChannels$default, followed by a scheduled refresh instead of
        // a direct load.
        AppFlags.flags = 0x10 | AppFlags.flags;
        EventDispatcher.INSTANCE.dispatchEach(AppEvents.CHANNEL_REFRESH);
        requestUpdate();
    }

    /**
     * The new GuideIndex is filled locally and swapped in at the end. Each channel is first
     * cleaned (category registered, adult prefixes stripped, markup removed); then, after optional
     * deduplication, each gets a unique id, its stored name and rating, a resolved category and
     * its map entries. Afterwards channels without numbers receive free ones, categories left
     * without channels are dropped and, when keepCategories is false, an event load and the
     * new-channel scan follow.
     */
    public final void indexPrograms(List<Channel> list, boolean keepCategories) {
        // PREPEND_MODE decides how a playlist name decorates category titles when several
        // playlists are loaded: "prepend" gives -1, "append" gives 1, and anything else gives 0,
        // which turns the decoration off.
        String mode = AppSettings2.PREPEND_MODE.getString(false);
        int prefixMode;
        if (Intrinsics.areEqual(mode, "prepend")) {
            prefixMode = -1;
        } else if (Intrinsics.areEqual(mode, "append")) {
            prefixMode = 1;
        } else {
            prefixMode = 0;
        }
        GuideIndex guideIndex = new GuideIndex();
        for (Channel channel : list) {
            CategoryItem categoryItem = channel.category;
            register: {
                if (categoryItem != null) {
                    String key = categoryItem.key;
                    if (key.length() != 0) {
                        key = key.toLowerCase(Locale.getDefault());
                    }
                    // A category is skipped only when both its key and its title are already
                    // registered; otherwise both maps are written, so a later item with the same
                    // key or title replaces the earlier one.
                    if (guideIndex.channelsByKey.get(key) != null) {
                        String title = categoryItem.title;
                        if (title.length() != 0) {
                            title = title.toLowerCase(Locale.getDefault());
                        }
                        if (guideIndex.channelsByName.get(title) != null) {
                            break register;
                        }
                    }
                    String newKey = categoryItem.key;
                    if (newKey.length() != 0) {
                        newKey = newKey.toLowerCase(Locale.getDefault());
                    }
                    guideIndex.channelsByKey.put(newKey, categoryItem);
                    String newTitle = categoryItem.title;
                    if (newTitle.length() != 0) {
                        newTitle = newTitle.toLowerCase(Locale.getDefault());
                    }
                    guideIndex.channelsByName.put(newTitle, categoryItem);
                    int order = categoryItem.sortOrder;
                    // A sortOrder outside 1 to Integer.MAX_VALUE - 1 becomes the count of
                    // registered keys after this put, so the first such category gets 1 and the
                    // second 2 unless keys collide.
                    if (!(1 <= order && order < Integer.MAX_VALUE)) {
                        categoryItem.sortOrder = guideIndex.channelsByKey.size();
                    }
                    // A group type stored in ChannelRepository.cache that equals a ChannelCategory
                    // name overrides the genre; any other type leaves it unchanged.
                    String categoryType = ChannelRepository.cache.getGroup(categoryItem).type;
                    if (categoryType != null) {
                        ChannelCategory match = null;
                        for (ChannelCategory candidate : ChannelCategory.values()) {
                            if (Intrinsics.areEqual(candidate.name(), categoryType)) {
                                match = candidate;
                                break;
                            }
                        }
                        if (match != null) {
                            categoryItem.genre = match;
                        }
                    }
                }
            }
            CategoryItem owner = channel.category;
            // For channels in adult categories, each prefix from ChannelSorter.strippedPrefixes
            // found in the code is cut off with everything before it, and the rest is trimmed. The
            // alias keeps the old code unless one is already set, and later prefixes are tried on
            // the already shortened code.
            if (owner != null && owner.isAdult()) {
                for (String prefix : (Iterable<String>) ChannelSorter.strippedPrefixes.getValue()) {
                    if (StringsKt.contains(channel.code, prefix, false)) {
                        String alias = channel.alias;
                        if (alias == null) {
                            alias = channel.code;
                        }
                        channel.setAlias(alias);
                        channel.code = StringsKt.trim(StringsKt.substringAfter(channel.code, prefix, channel.code)).toString();
                    }
                }
            }
            // A code containing both '<' and '>' is parsed as HTML and replaced by its plain text;
            // when trimToNull gives null, the code stays as it was.
            if (StringsKt.contains(channel.code, '<', false) && StringsKt.contains(channel.code, '>', false)) {
                String cleanTitle = AppUtils.trimToNull(Html.fromHtml(channel.code).toString());
                if (cleanTitle == null) {
                    cleanTitle = channel.code;
                }
                channel.code = cleanTitle;
            }
        }
        List channels;
        // With DEDUPLICATE_NAMES only the first channel of each lowercased code is kept, and every
        // later step, numbering included, runs on that reduced list.
        if (AppSettings2.DEDUPLICATE_NAMES.getBoolean(false)) {
            HashSet<String> seenTitles = new HashSet<>();
            ArrayList unique = new ArrayList<>();
            for (Channel channel : list) {
                String title = channel.code;
                if (title.length() != 0) {
                    title = title.toLowerCase(Locale.getDefault());
                }
                if (seenTitles.add(title)) {
                    unique.add(channel);
                }
            }
            channels = CollectionsKt.toList(unique);
        } else {
            channels = list;
        }
        HashSet<String> usedIds = new HashSet<>(channels.size());
        for (Channel channel : (List<Channel>) channels) {
            // Duplicate ids get the first free numeric suffix
            if (usedIds.contains(channel.name)) {
                // Candidates run from id_2 to id_99 via IndexedKeyMapper and are tested against
                // usedIds; when all 98 are taken the channel is skipped and not indexed. Example:
                // with "x" and "x_2" used, a third "x" becomes "x_3". usedIds holds only the ids
                // of channels already indexed in this pass.
                Sequence suffixes = CollectionsKt.asSequence(new IntRange(2, 99));
                IndexedKeyMapper keyMapper = new IndexedKeyMapper(channel);
                Sequence freeIds = (Sequence) SequencesKt.filter(SequencesKt.map(suffixes, keyMapper), new NotInSetPredicate(usedIds));
                Iterator iterator = freeIds.iterator();
                String freeId = (String) (!iterator.hasNext() ? null : iterator.next());
                if (freeId == null) {
                    continue;
                }
                channel.setName(freeId, channel.code);
            }
            // sortKey is the channel's place in indexing order, read before the channel is added
            // to programsById.
            channel.sortKey = guideIndex.programsById.size();
            ChannelCache channelCache = ChannelRepository.cache;
            ChannelMeta channelMeta = channelCache.getOrCreateChannel(channel);
            // A name saved in the channel's record replaces the code, and rating is set to the
            // cache's getMaxCount.
            String savedName = channelMeta.name;
            if (savedName != null) {
                channel.code = savedName;
            }
            channel.rating = (double) channelCache.getMaxCount(channel);
            // A category name saved in the channel's record wins. A channel whose current title is
            // exactly "Unsorted" takes its playlist's name from findById(number, true), or keeps
            // "Unsorted". Otherwise, with several playlists, a current category and prefixMode
            // other than 0, the playlist name (or "---" when there is none) is joined to the title
            // with " - ", unless the title already starts or ends with it; a title "Sports News"
            // in playlist "Sports" stays as it is.
            String categoryName = channelMeta.category;
            resolve: {
                if (categoryName == null) {
                    CategoryItem owner = channel.category;
                    if (Intrinsics.areEqual(owner != null ? owner.title : null, "Unsorted")) {
                        PlaylistRepository.Playlist playlist = PlaylistRepository.INSTANCE.findById(channel.number, true);
                        if (playlist != null) {
                            categoryName = playlist.name;
                            if (categoryName != null) {
                                break resolve;
                            }
                        }
                        categoryName = "Unsorted";
                        break resolve;
                    }
                }
                if (categoryName == null) {
                    PlaylistRepository playlists = PlaylistRepository.INSTANCE;
                    if (playlists.hasMultiplePlaylists() && channel.category != null && prefixMode != 0) {
                        PlaylistRepository.Playlist playlist = playlists.findById(channel.number, false);
                        String playlistName;
                        if (playlist == null || (playlistName = playlist.name) == null) {
                            playlistName = "---";
                        }
                        CategoryItem owner = channel.category;
                        String ownerTitle;
                        boolean startsWith = owner != null && (ownerTitle = owner.title) != null
                                && StringsKt.startsWith(ownerTitle, playlistName, false);
                        if (!startsWith) {
                            CategoryItem current = channel.category;
                            String currentTitle;
                            boolean endsWith = current != null && (currentTitle = current.title) != null
                                    && StringsKt.endsWith(currentTitle, playlistName, false);
                            if (!endsWith) {
                                if (prefixMode == -1) {
                                    // With prefixMode -1 the builder starts from the playlist name
                                    // and " - " and the title follows; with 1 the title comes
                                    // first and UiHelpers.appendBoth adds " - " and the playlist
                                    // name.
                                    StringBuilder builder = UiHelpers.newBuilder(playlistName, " - ");
                                    CategoryItem named = channel.category;
                                    categoryName = builder.append(named != null ? named.title : null).toString();
                                } else {
                                    StringBuilder builder = new StringBuilder();
                                    CategoryItem named = channel.category;
                                    categoryName = UiHelpers.appendBoth(builder.append(named != null ? named.title : null),
                                            " - ", playlistName);
                                }
                            } else {
                                categoryName = null;
                            }
                        } else {
                            categoryName = null;
                        }
                    }
                }
            }
            // With keepCategories every channel with a resolved name or a category is relinked and
            // keeps its owner's genre. Otherwise linkChannel runs only when the resolved name
            // differs, ignoring case, from the current title, and a new category then takes its
            // genre from its name or stored type.
            if (keepCategories && (categoryName != null || channel.category != null)) {
                if (categoryName == null) {
                    categoryName = channel.category.title;
                }
                CategoryItem owner = channel.category;
                linkChannel(guideIndex, categoryName, channel, owner != null ? owner.genre : null);
            } else if (categoryName != null) {
                CategoryItem owner = channel.category;
                if (!StringsKt.equals(categoryName, owner != null ? owner.title : null, true)) {
                    linkChannel(guideIndex, categoryName, channel, null);
                }
            }
            // Channels still without a category stay out of programsById and usedIds.
            CategoryItem owner = channel.category;
            if (owner == null) {
                continue;
            }
            String key = owner.key;
            if (key.length() != 0) {
                key = key.toLowerCase(Locale.getDefault());
            }
            String title = owner.title;
            if (title.length() != 0) {
                title = title.toLowerCase(Locale.getDefault());
            }
            // The channel's category is registered here, which is how categories created by
            // linkChannel enter the maps.
            if (!Intrinsics.areEqual(guideIndex.channelsByKey.get(key), owner)) {
                guideIndex.channelsByKey.put(key, owner);
            }
            if (!Intrinsics.areEqual(guideIndex.channelsByName.get(key), owner)) {
                guideIndex.channelsByName.put(title, owner);
            }
            // putIfAbsent keeps a set another writer may have stored first; the sets are
            // CopyOnWriteArraySet, so readers can iterate while channels are added.
            CopyOnWriteArraySet<Channel> programs = guideIndex.programSetsByName.get(title);
            if (programs == null) {
                programs = new CopyOnWriteArraySet<>();
                CopyOnWriteArraySet<Channel> existing = guideIndex.programSetsByName.putIfAbsent(title, programs);
                if (existing != null) {
                    programs = existing;
                }
            }
            programs.add(channel);
            guideIndex.programsById.put(channel.name, channel);
            usedIds.add(channel.name);
        }
        // Give every channel without a number the next free one below 10000
        HashSet<Integer> takenNumbers = new HashSet<>();
        // The sortOrder of each channel passing NumberedFilter counts as taken, and each channel
        // passing UnnumberedFilter gets the next free number above the last one handed out.
        // Example: taken {1, 2, 4} gives 3 and then 5. Once the counter reaches 10000 no more
        // numbers are assigned, and the remaining channels keep their sortOrder.
        Sequence numbered = (Sequence) SequencesKt.filter(CollectionsKt.asSequence(channels), NumberedFilter.INSTANCE);
        Iterator numberedIterator = numbered.iterator();
        while (numberedIterator.hasNext()) {
            takenNumbers.add(((Channel) numberedIterator.next()).sortOrder);
        }
        Sequence unnumbered = (Sequence) SequencesKt.filter(CollectionsKt.asSequence(channels), UnnumberedFilter.INSTANCE);
        Iterator unnumberedIterator = unnumbered.iterator();
        int nextNumber = 0;
        while (unnumberedIterator.hasNext()) {
            Channel channel = (Channel) unnumberedIterator.next();
            while (nextNumber < 10000) {
                nextNumber++;
                if (!takenNumbers.contains(nextNumber)) {
                    break;
                }
            }
            if (nextNumber <= 9999) {
                channel.sortOrder = nextNumber;
            }
        }
        // The list after deduplication is handed to a ChannelSortTask through
        // AppGlobals.launch$default.
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ChannelSortTask(channels), 1);
        // Categories whose program set is missing or empty are collected first and then removed
        // from all three maps. The two-argument channelsByKey.remove takes the item too, so a key
        // now owned by another category stays.
        LinkedHashMap<String, CategoryItem> orphaned = new LinkedHashMap<>();
        for (Map.Entry<String, CategoryItem> entry : guideIndex.channelsByName.entrySet()) {
            Collection collection = guideIndex.programSetsByName.get(entry.getKey());
            if (collection == null || collection.isEmpty()) {
                orphaned.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, CategoryItem> entry : orphaned.entrySet()) {
            String orphanKey = entry.getValue().key;
            guideIndex.channelsByKey.remove(orphanKey.length() != 0
                    ? orphanKey.toLowerCase(Locale.getDefault()) : orphanKey, entry.getValue());
            guideIndex.channelsByName.remove(entry.getKey());
            guideIndex.programSetsByName.remove(entry.getKey());
        }
        // One assignment publishes the finished index; until now every write went to the local
        // copy.
        index = guideIndex;
        // When keepCategories is false, a new event load starts and the new-channel flag is
        // refreshed.
        if (!keepCategories) {
            EventLoader.startLoad$default(ChannelRepository.loader, false, 1);
            updateHasVisible();
        }
    }

    /**
     * A non-null number selects channels whose number field equals it; matches are copied first,
     * so action runs over that snapshot. A null number runs action over the live values of
     * programsById.
     */
    public final void forEachProgram(Integer number, Function1<? super Channel, Unit> action) {
        if (number != null) {
            ArrayList matching = new ArrayList<>();
            for (Channel channel : index.programsById.values()) {
                if (channel.number == number.intValue()) {
                    matching.add(channel);
                }
            }
            Iterator iterator = matching.iterator();
            while (iterator.hasNext()) {
                action.invoke((Channel) iterator.next());
            }
        } else {
            Iterator<Channel> iterator = index.programsById.values().iterator();
            while (iterator.hasNext()) {
                action.invoke(iterator.next());
            }
        }
    }

    /**
     * Lists categories from ChannelRepository.guide with folding off (mask 3 passes skipFold true)
     * and keeps only genres that aren't featured, plus Favorite; single-category mode returns just
     * the all category.
     */
    public final List<CategoryItem> listVisibleCategories() {
        if (AppSettings2.SINGLE_CATEGORY_MODE.getBoolean(false)) {
            return Collections.singletonList((CategoryItem) CategoryHandler.allCategory.getValue());
        }
        Iterable categories = listChannels$default(ChannelRepository.guide, false, false, true, 3);
        ArrayList list = new ArrayList<>();
        for (Object item : categories) {
            CategoryItem categoryItem = (CategoryItem) item;
            if (!categoryItem.genre.isFeatured() || categoryItem.genre == ChannelCategory.Favorite) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Returns false for a blank name, for a channel without a category, or when the name already
     * maps to its current category. An unknown name creates a category with the lowercased name as
     * key and a genre from ChannelGenre.findGenre, and registers it in both maps.
     */
    public final boolean moveToCategory(Channel channel, String categoryName) {
        if (StringsKt.isBlank(categoryName)) {
            return false;
        }
        CategoryItem current = channel.category;
        if (current == null) {
            return false;
        }
        Object target = index.channelsByName.get(categoryName.length() == 0
                ? categoryName : categoryName.toLowerCase(Locale.getDefault()));
        if (target == null) {
            CategoryItem created = new CategoryItem(ChannelGenre.companion.findGenre(categoryName, ChannelGenre.GENERIC).genreType,
                    categoryName.length() == 0 ? categoryName : categoryName.toLowerCase(Locale.getDefault()), categoryName);
            target = created;
            String key = created.key;
            index.channelsByKey.put(key.length() != 0 ? key.toLowerCase(Locale.getDefault()) : key, created);
            String title = created.title;
            index.channelsByName.put(title.length() != 0 ? title.toLowerCase(Locale.getDefault()) : title, created);
        } else if (Intrinsics.areEqual(target, current)) {
            return false;
        }
        CategoryItem destination = (CategoryItem) target;
        String title = destination.title;
        if (title.length() != 0) {
            title = title.toLowerCase(Locale.getDefault());
        }
        CopyOnWriteArraySet<Channel> programs = index.programSetsByName.get(title);
        if (programs == null) {
            programs = new CopyOnWriteArraySet<>();
            CopyOnWriteArraySet<Channel> existing = index.programSetsByName.putIfAbsent(title, programs);
            if (existing != null) {
                programs = existing;
            }
        }
        // The channel joins the destination's set before it leaves the old one, so at no point is
        // it in neither. Only this channel moves between program sets; the alternatives from
        // QueryResolver.findAlternatives just get their category field and stored category name
        // changed.
        programs.add(channel);
        String oldTitle = current.title;
        CopyOnWriteArraySet<Channel> oldPrograms = index.programSetsByName.get(oldTitle.length() != 0
                ? oldTitle.toLowerCase(Locale.getDefault()) : oldTitle);
        if (oldPrograms != null) {
            oldPrograms.remove(channel);
        }
        List single = Collections.singletonList(channel);
        List<Channel> linked = QueryResolver.INSTANCE.findAlternatives(channel);
        List others = linked == null ? EmptyList.INSTANCE : linked;
        Set affected = CollectionsKt.toMutableSet(single);
        CollectionsKt.addAll(affected, others);
        for (Object item : affected) {
            Channel member = (Channel) item;
            member.category = destination;
            // TitleSetter stores categoryName as written, not lowercased, in each record, and
            // indexPrograms reads that record's category first when it resolves a category again.
            ChannelRepository.cache.getOrCreateChannel(member).update(new TitleSetter(categoryName));
        }
        return true;
    }

    /**
     * Every channel whose number equals the playlist's id is removed from all program sets and
     * from programsById, and categories whose set became empty are dropped. Nothing changes when
     * no channel matches, and the current index is edited in place.
     */
    public final void removeProgramsForDay(PlaylistRepository.Playlist playlist) {
        GuideIndex guideIndex = index;
        ArrayList matching = new ArrayList<>();
        for (Channel channel : guideIndex.programsById.values()) {
            if (channel.number == playlist.id) {
                matching.add(channel);
            }
        }
        List removed = CollectionsKt.toList(matching);
        if (removed.isEmpty()) {
            removed = null;
        }
        if (removed != null) {
            for (Map.Entry<String, CopyOnWriteArraySet<Channel>> entry : guideIndex.programSetsByName.entrySet()) {
                // removeAll gets a set, so each membership test is a hash lookup.
                entry.getValue().removeAll(CollectionsKt.toSet(removed));
            }
            for (Object item : removed) {
                guideIndex.programsById.remove(((Channel) item).name);
            }
            LinkedHashMap<String, CopyOnWriteArraySet<Channel>> emptied = new LinkedHashMap<>();
            for (Map.Entry<String, CopyOnWriteArraySet<Channel>> entry : guideIndex.programSetsByName.entrySet()) {
                if (entry.getValue().isEmpty()) {
                    emptied.put(entry.getKey(), entry.getValue());
                }
            }
            ArrayList<String> emptyKeys = new ArrayList<>(emptied.size());
            for (Map.Entry<String, CopyOnWriteArraySet<Channel>> entry : emptied.entrySet()) {
                emptyKeys.add(entry.getKey());
            }
            List keys = CollectionsKt.toList(emptyKeys);
            Iterable toDrop = null;
            if (!keys.isEmpty()) {
                toDrop = keys;
            }
            if (toDrop != null) {
                for (Object item : toDrop) {
                    String key = (String) item;
                    // Only keys still present in channelsByName are dropped from all maps;
                    // channelsByKey is cleared by the category's lowercased key.
                    CategoryItem categoryItem = guideIndex.channelsByName.remove(key);
                    if (categoryItem != null) {
                        String categoryKey = categoryItem.key;
                        if (categoryKey.length() != 0) {
                            categoryKey = categoryKey.toLowerCase(Locale.getDefault());
                        }
                        guideIndex.channelsByKey.remove(categoryKey);
                        guideIndex.programSetsByName.remove(key);
                    }
                }
            }
        }
    }

    /**
     * Builds a ChannelLoader with all its defaults (mask 63) and passes it to
     * BaseService.schedule$default together with RandomUtils.minutes(1).
     */
    public final void requestUpdate() {
        ChannelLoader loader = new ChannelLoader(null, false, 0L, 0L, false, null, 63);
        BaseService.schedule$default(this, 0L, RandomUtils.minutes(1), true, loader, 1, null);
    }

    public final void removeFavorite(Channel channel) {
        // Removes every occurrence of the id, then stores the comma-joined list under "119", the
        // key onStart reads.
        ArrayList remaining = new ArrayList<>();
        for (String id : favoriteIds) {
            if (!Intrinsics.areEqual(id, channel.name)) {
                remaining.add(id);
            }
        }
        // favoriteIds gets a new list instead of being edited, so code holding the old list isn't
        // affected.
        List list = favoriteIds = CollectionsKt.toList(remaining);
        AppInitializer settings = ChannelRepository.settings;
        // A limit of -1 means no truncation, so the "..." marker is never used.
        String joined = CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
        Analytics.INSTANCE.put("119", joined);
    }

    /** Puts the channel at the head of the recent list, keeping 20 others, and stores the list. */
    public final void addRecent(Channel channel) {
        // Example: with favoriteIds [a, b, c], addRecent(b) gives [b, a, c]; an id already present
        // moves to the head instead of appearing twice. The size check stops copying once 21 ids
        // are collected.
        ArrayList<String> updated = new ArrayList<>();
        updated.add(channel.name);
        for (String id : favoriteIds) {
            if (!Intrinsics.areEqual(id, channel.name) && updated.size() <= 20) {
                updated.add(id);
            }
        }
        favoriteIds = updated;
        Analytics.INSTANCE.put("119", CollectionsKt.joinToString(updated, ",", "", "", -1, "...", null));
    }

    /** The number of indexed channels. */
    public final int getCount() {
        return index.programsById.size();
    }

    /**
     * Finds the category named name, ignoring case, or creates one with the lowercased name as key
     * and a genre from ChannelGenre.findGenre, then sets it as the channel's category. A new item
     * isn't put into guideIndex here; indexPrograms registers channel.category right after this
     * call.
     */
    public final void linkChannel(GuideIndex guideIndex, String name, Channel channel, ChannelCategory channelCategory) {
        String lowerCase;
        if (name.length() == 0) {
            lowerCase = name;
        } else {
            lowerCase = name.toLowerCase(Locale.getDefault());
        }
        Object found = guideIndex.channelsByName.get(lowerCase);
        if (found == null) {
            CategoryItem categoryItem = new CategoryItem(ChannelGenre.companion.findGenre(name, ChannelGenre.GENERIC).genreType,
                    lowerCase, name);
            found = categoryItem;
            int order = categoryItem.sortOrder;
            // Example: with five keys registered, a new category without a valid sortOrder gets 6.
            // A given channelCategory then sets the genre; otherwise a stored group type matching
            // a ChannelCategory name does.
            if (!(1 <= order && order < Integer.MAX_VALUE)) {
                categoryItem.sortOrder = guideIndex.channelsByKey.size() + 1;
            }
            if (channelCategory != null) {
                categoryItem.genre = channelCategory;
            } else {
                String categoryType = ChannelRepository.cache.getGroup(categoryItem).type;
                if (categoryType != null) {
                    ChannelCategory match = null;
                    for (ChannelCategory candidate : ChannelCategory.values()) {
                        if (Intrinsics.areEqual(candidate.name(), categoryType)) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match != null) {
                        categoryItem.genre = match;
                    }
                }
            }
        }
        channel.category = (CategoryItem) found;
    }

    /**
     * The scan runs only when NEW_MIN is non-negative and Helpers.addDelta(1, …) of the time
     * stored under setting "100", parsed with default 0, is earlier than the adjusted clock;
     * otherwise hasVisibleChannels keeps its value. It is launched through
     * AppGlobals.launch$default and sets the flag to whether any channel is markedNew.
     */
    public final void updateHasVisible() {
        if (AppSettings2.NEW_MIN.getInt(false) >= 0) {
            if (Helpers.addDelta(1, AppUtils.parseLong(ChannelRepository.settings.readSetting("100", null), 0L))
                    < System.currentTimeMillis() + AppGlobals.timeOffset) {
                final class NewFlagScan extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        ChannelGuide channelGuide = ChannelGuide.this;
                        boolean anyNew = false;
                        for (Map.Entry<String, Channel> entry : channelGuide.index.programsById.entrySet()) {
                            if (entry.getValue().markedNew) {
                                anyNew = true;
                                break;
                            }
                        }
                        channelGuide.hasVisibleChannels = anyNew;
                        return Unit.INSTANCE;
                    }

                    public NewFlagScan() {
                        super(0);
                    }
                }
                AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new NewFlagScan(), 1);
            }
        }
    }

    /**
     * Maps ChannelCategory ordinals to the branch numbers of listPrograms$default: ordinals 12,
     * 13, 10 and 14 map to 1, 2, 3 and 4, and every other ordinal to 0, which selects the
     * category's own program set.
     */
    public static final class GenreSwitchMap {
        public static final int[] genreCases;

        static {
            int[] cases = new int[ChannelCategory.values().length];
            try {
                cases[12] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                cases[13] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                cases[10] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                cases[14] = 4;
            } catch (NoSuchFieldError e) {}
            genreCases = cases;
        }
    }

    /**
     * The channel that carries number in category (null: all channels). With byUserNumber, the
     * channel whose own number was set in the channel editor; else, with byPosition, the channel at
     * that 1-based place of the category's list. Null when there is none.
     */
    public final Channel findChannel(int number, boolean byUserNumber, boolean byPosition, CategoryItem category) {
        // Mask 30 leaves only the category in use, giving the filtered, sorted list of all
        // matches, so positions count along that list.
        List list = listPrograms$default(this, category, false, false, false, false, 30);
        if (byUserNumber) {
            for (Object item : list) {
                // Numbers come from the record in ChannelRepository.cache.channels keyed by the
                // channel id; channels without a record or number are passed over, and the first
                // match wins.
                ChannelMeta meta = ChannelRepository.cache.channels.get(((Channel) item).name);
                if (meta != null && meta.num != null && meta.num == number) {
                    return (Channel) item;
                }
            }
        }
        // Positions are 1-based, so number 1 returns the first element; out-of-range numbers give
        // null.
        if (byPosition && number >= 1 && number <= list.size()) {
            return (Channel) list.get(number - 1);
        }
        return null;
    }
}
