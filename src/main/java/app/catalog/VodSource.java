/*
 * Serves live channels and a VOD catalog through a lazily created RequestRunner session.
 * loadChannels fetches categories and runs the regular and adult channel loaders in parallel, and
 * addItemFromMap turns their rows into Channels. loadChildren builds the folder tree from
 * categories and paged list requests, which parseCatalogItems and applyJsonFields turn into
 * CatalogItems. getStreamUrl, resolveUrl and getArchiveUrl turn stored urls or commands into
 * playable urls. An optional enabledCheck makes most entry points return empty or null.
 * archiveDays and catchupActive are mutable state shared by channel parsing, archive resolution
 * and the catchup getters.
 */
package app.catalog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wl.ukrainske.tv.R;
import app.util.AppUtils;
import kotlin.LazyKt;
import app.json.JsonUtils;
import app.player.AppBase;
import app.player.Helpers;
import app.player.UiHelpers;
import app.core.DeviceUtils;
import app.core.TextFormat;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.ChannelGenre;
import app.channels.GroupKind;
import app.channels.Programme;
import app.launch.BaseSource;
import app.launch.ChannelCategory;
import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import md.FolderActions;
import app.util.RandomUtils;
import kotlin.sequences.SequencesKt;
import app.events.CallbackRunnable;
import app.events.ChannelCache;
import app.events.ChannelRepository;
import app.events.ChannelBrowser;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.epg.EpgLoader;
import app.epg.LoadContext;
import app.common.AppGlobals;
import app.vod.parse.CatalogItem;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.epg.EventRecord;
import programs.ListMapper;

public class VodSource extends BaseSource implements DeferredProvider {
    /**
     * Largest archive value seen across channels. addItemFromMap only ever raises it, and
     * getCatchupHours returns it unchanged.
     */
    public int archiveDays;
    /**
     * Set with a decoded prefix and the session's lastError when loadChannels fails, and cleared
     * when it succeeds; getLastError returns it.
     */
    public String statusMessage;
    public final String label;
    public final Function1<PlaylistRepository.Playlist, String> urlProvider;
    public final Function3<Channel, Programme, String, String> urlTransformer;
    public final Function1<PlaylistRepository.Playlist, Boolean> enabledCheck;
    public final boolean epgArchiveEnabled;
    public final Function1<PlaylistRepository.Playlist, String> titleProvider;
    /**
     * Created on the first getValue call through PortalConfigBuilder. isEmpty and getSettings
     * check isInitialized first so that they never force the session into existence.
     */
    public final Lazy<RequestRunner> session;
    /**
     * Starts true. EpgArchiveResolver sets it false when it finds an entry, and
     * PrefixRewriteResolver sets it true when it rewrites a url; hasCatchup reports the latest
     * value.
     */
    public boolean catchupActive;
    public final Function2<String, Integer, List<CatalogItem>> pageLoader;

    public VodSource(String label, Function1 urlProvider, Function3 urlTransformer, Function1 enabledCheck,
            boolean epgArchiveEnabled, Function1 titleProvider, int defaultsMask) {
        // bits of defaultsMask select the default value of the matching argument
        String labelValue = (defaultsMask & 1) != 0 ? null : label;
        Function1 urlProviderValue = (defaultsMask & 2) != 0 ? null : urlProvider;
        Function3 urlTransformerValue = (defaultsMask & 4) != 0 ? null : urlTransformer;
        // epgArchiveEnabled defaults to true rather than null. For example, mask 0x18 leaves
        // enabledCheck null and epgArchiveEnabled true whatever was passed for them, while the
        // other four arguments keep their passed values.
        boolean epgArchiveValue = (defaultsMask & 0x10) != 0 ? true : epgArchiveEnabled;
        this.label = labelValue;
        this.urlProvider = urlProviderValue;
        this.urlTransformer = urlTransformerValue;
        this.enabledCheck = (defaultsMask & 8) != 0 ? null : enabledCheck;
        this.epgArchiveEnabled = epgArchiveValue;
        this.titleProvider = (defaultsMask & 0x20) != 0 ? null : titleProvider;
        this.session = LazyKt.lazy(new PortalConfigBuilder(this));
        this.catchupActive = true;
        // PagedLoader receives this instance; getPageLoader hands the same function object out on
        // every call.
        this.pageLoader = (Function2<String, Integer, List<CatalogItem>>) (Function2) new PagedLoader(this);
    }

    /**
     * Builds one Channel from a flat string map and appends it to channels. A missing title or
     * code, or a null or blank stream, returns early and adds nothing. The category is the first
     * item in categories whose key equals the map's category value, or null when none matches or
     * the value is absent.
     */
    public static final void addItemFromMap(VodSource vodSource, Map map, List categories, ArrayList channels) {
        String title = (String) map.get(StringDecoder.decode(-3003200166671741244L));
        if (title == null) {
            return;
        }
        String categoryKey = (String) map.get(StringDecoder.decode(-3003200179556643132L));
        String code = (String) map.get(StringDecoder.decode(-3003200231096250684L));
        if (code == null) {
            return;
        }
        String stream = (String) map.get(StringDecoder.decode(-3003200252571087164L));
        if (stream == null || StringsKt.isBlank(stream)) {
            return;
        }
        String streamType = (String) map.get(StringDecoder.decode(-3003200269750956348L));
        if (streamType == null) {
            // A missing stream type takes a decoded default before the comparison below.
            streamType = StringDecoder.decode(-3003200347060367676L);
        }
        String logo = (String) map.get(StringDecoder.decode(-3003200355650302268L));
        Channel channel = new Channel();
        // Playlists whose addedTime lies before this fixed millisecond cutoff pass the title as
        // the first name argument; later playlists pass null, so only the code feeds the name.
        if (vodSource.getPlaylist().addedTime < 1618645516000L) {
            channel.setName(title, code);
        } else {
            channel.setName(null, code);
        }
        channel.title = title;
        channel.code = code;
        Object match = null;
        Iterator iterator = categories.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Intrinsics.areEqual(((CategoryItem) next).key, categoryKey)) {
                match = next;
                break;
            }
        }
        channel.category = (CategoryItem) match;
        // When the stream type matches the decoded value, the url gets a leading "!", the same
        // prefix getStreamUrl prepends before it resolves a channel again.
        channel.url = Intrinsics.areEqual(streamType, StringDecoder.decode(-3003200377125138748L))
                ? "!" + stream : stream;
        // The archive fields are ignored when the decoded flag key holds the decoded value.
        if (!Intrinsics.areEqual(map.get(StringDecoder.decode(-3003200385715073340L)),
                StringDecoder.decode(-3003200463024484668L))) {
            String archiveText = (String) map.get(StringDecoder.decode(-3003200471614419260L));
            if (!(archiveText == null || archiveText.length() == 0)) {
                int archive = AppUtils.toIntOrDefault(archiveText, 0);
                // An archive value of zero, a negative one or unparsable text (which parses to 0)
                // leaves the channel without archive data and archiveDays unchanged.
                if (archive > 0) {
                    if (archive > vodSource.archiveDays) {
                        vodSource.archiveDays = archive;
                    }
                    // The archive value is multiplied by 3,600,000, so an archive value of 3 gives
                    // 10,800,000. The multiplication runs in long arithmetic because of 1000L, so
                    // large values do not wrap as int.
                    channel.expiresAt = archive * 1000L * 60L * 60L;
                    channel.adult = true;
                }
            }
        }
        // A blank sort value leaves sortOrder untouched; unparsable text sets it to 0.
        String sortText = AppUtils.trimToNull((String) map.get(StringDecoder.decode(-3003200557513765180L)));
        if (!(sortText == null || StringsKt.isBlank(sortText))) {
            channel.sortOrder = AppUtils.toIntOrDefault(sortText, 0);
        }
        channel.epgId = AppUtils.trimToNull((String) map.get(StringDecoder.decode(-3003200587578536252L)));
        if (logo != null && !StringsKt.isBlank(logo)) {
            // A logo without the decoded marker is treated as relative and prefixed with the
            // session baseUrl and a decoded separator. This forces the session to be created.
            if (!StringsKt.contains(logo, StringDecoder.decode(-3003200626233241916L), false)) {
                logo = vodSource.session.getValue().baseUrl + StringDecoder.decode(-3003200639118143804L) + logo;
            }
            if (!(logo == null || StringsKt.isBlank(logo)) && StringsKt.contains(logo, "://", false)
                    && StringsKt.startsWith(logo, "http", false)) {
                String logoUrl = AppUtils.trimToNull(logo);
                if (logoUrl != null) {
                    channel.icon = logoUrl;
                }
            }
        }
        channels.add(channel);
    }

    /**
     * Converts each object of a catalog JSON array into a CatalogItem appended to list. The first
     * matching case picks the shape: a deferred group for a type match without episodes, a show
     * for the first boolean flag, a season group for the second, a group of per-episode children
     * for a non-empty episodes array, and otherwise a plain show. Entries without a title after
     * the fallback are skipped. parentRef supplies the series id for episode urls.
     */
    public static final void parseCatalogItems(VodSource source, JSONArray array, CatalogItem parent, ArrayList list,
            ItemRef parentRef) {
        try {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String streamUrl = jsonObject.optString(StringDecoder.decode(-3003204405804462396L));
                if (streamUrl != null) {
                    // A stream url containing the decoded marker is replaced by one built from
                    // another field of the entry, wrapped in fixed decoded text.
                    if (StringsKt.contains(streamUrl, StringDecoder.decode(-3003204422984331580L), false)) {
                        streamUrl = StringDecoder.decode(-3003204504588710204L)
                                + jsonObject.optString(StringDecoder.decode(-3003204569013219644L))
                                + StringDecoder.decode(-3003204581898121532L);
                    }
                    String title = JsonUtils.optStringByKey(-3003204603372958012L, jsonObject);
                    String altTitle = JsonUtils.optStringByKey(-3003204624847794492L, jsonObject);
                    // altTitle wins when title is null, or when title contains '_' and altTitle
                    // does not. For example, title "my_film" with altTitle "My Film" gives "My
                    // Film", but altTitle "my_film2" leaves "my_film".
                    if (altTitle != null && (title == null || StringsKt.contains(title, '_', false)
                            && !StringsKt.contains(altTitle, '_', false))) {
                        title = altTitle;
                    }
                    if (title != null) {
                        String itemId = jsonObject.optString(StringDecoder.decode(-3003204654912565564L));
                        JSONArray episodes = jsonObject.optJSONArray(StringDecoder.decode(-3003204667797467452L));
                        String type = jsonObject.optString(StringDecoder.decode(-3003204697862238524L));
                        boolean flagged = Intrinsics.areEqual(
                                jsonObject.optString(StringDecoder.decode(-3003204740811911484L)),
                                StringDecoder.decode(-3003204779466617148L));
                        // A type match with a missing or empty episodes array becomes a
                        // DeferredGroup that inherits the parent's path, so loadChildren lists its
                        // contents later.
                        if (Intrinsics.areEqual(type, StringDecoder.decode(-3003204788056551740L))
                                && (episodes == null || episodes.length() == 0)) {
                            CatalogItem item = new CatalogItem(parent, GroupKind.DeferredGroup);
                            item.setTitle(title);
                            item.restricted = flagged;
                            source.applyJsonFields(item, jsonObject);
                            item.path = parent != null ? parent.path : null;
                            JSONObject extras = new JSONObject();
                            extras.put("", itemId);
                            if (itemId != null) {
                                extras.put("", itemId);
                            }
                            item.extrasJson = extras.toString();
                            list.add(item);
                        } else if (jsonObject.optBoolean(StringDecoder.decode(-3003204822416290108L))) {
                            CatalogItem item = new CatalogItem(parent, GroupKind.Show);
                            EventRecord record;
                            String showTitle;
                            // The episode title prefers the parent record's title, then two JSON
                            // fields in turn, then a fixed decoded default.
                            if (parent == null || (record = parent.record) == null || (showTitle = record.title) == null) {
                                showTitle = JsonUtils.optStringByKey(-3003204869660930364L, jsonObject);
                                if (showTitle == null) {
                                    showTitle = JsonUtils.optStringByKey(-3003204921200537916L, jsonObject);
                                    if (showTitle == null) {
                                        showTitle = StringDecoder.decode(-3003204942675374396L);
                                    }
                                }
                            }
                            item.setTitle(showTitle);
                            item.restricted = flagged;
                            if (parent != null) {
                                // The season number comes from the parent so that the episode sits
                                // under the season it was listed in.
                                item.record.season = parent.record.season;
                            }
                            source.applyJsonFields(item, jsonObject);
                            // The episode url is fixed decoded text around the seriesId from
                            // parentRef.
                            item.url = new StringBuilder().append(StringDecoder.decode(-3003204964150210876L))
                                    .append(parentRef != null ? parentRef.seriesId : null)
                                    .append(StringDecoder.decode(-3003204998509949244L)).toString();
                            item.record.episode = jsonObject.optInt(StringDecoder.decode(-3003205019984785724L));
                            EventRecord itemRecord = item.record;
                            String subtitle = JsonUtils.optStringByKey(-3003205080114327868L, jsonObject);
                            if (subtitle == null) {
                                subtitle = JsonUtils.optStringByKey(-3003205131653935420L, jsonObject);
                            }
                            itemRecord.subtitle = subtitle;
                            String parentJson;
                            ItemRef inheritedRef;
                            // The parent's extrasJson is parsed back into an ItemRef only when it
                            // starts with '{'. Other values, including null, give no inherited
                            // series id.
                            if (parent != null && (parentJson = parent.extrasJson) != null
                                    && StringsKt.startsWith(parentJson, '{', false)) {
                                JSONObject object = new JSONObject(parentJson);
                                inheritedRef = new ItemRef(object.optString(""), AppUtils.trimToNull(object.optString("")),
                                        AppUtils.trimToNull(object.optString("")), AppUtils.trimToNull(object.optString("")));
                            } else {
                                inheritedRef = null;
                            }
                            String seriesId;
                            if (inheritedRef != null) {
                                seriesId = inheritedRef.seriesId;
                            } else {
                                seriesId = null;
                            }
                            String extraId = JsonUtils.optStringByKey(-3003205166013673788L, jsonObject);
                            JSONObject extras = new JSONObject();
                            extras.put("", itemId);
                            if (seriesId != null) {
                                extras.put("", seriesId);
                            }
                            if (extraId != null) {
                                extras.put("", extraId);
                            }
                            extras.put("", itemId);
                            item.extrasJson = extras.toString();
                            list.add(item);
                        } else if (jsonObject.optBoolean(StringDecoder.decode(-3003205208963346748L))) {
                            CatalogItem item = new CatalogItem(parent, GroupKind.DeferredGroup);
                            String seasonTitle;
                            if (parent == null || (seasonTitle = parent.record.title) == null) {
                                // A parent without a record title gives the season group a fixed
                                // decoded title.
                                seasonTitle = StringDecoder.decode(-3003205251913019708L);
                            }
                            item.setTitle(seasonTitle);
                            item.restricted = flagged;
                            source.applyJsonFields(item, jsonObject);
                            // optInt yields 0 when the season field is missing, so the subtitle
                            // then begins with "0".
                            item.record.season = jsonObject.optInt(StringDecoder.decode(-3003205273387856188L));
                            EventRecord itemRecord = item.record;
                            int season = item.record.season;
                            String seasonLabel = AppBase.getInstance().getString(R.string.player_episode_details_season);
                            // The subtitle is the number followed by a space and the localized
                            // label, so season 2 becomes "2 " plus the label.
                            itemRecord.subtitle = season + " " + seasonLabel;
                            item.path = parent != null ? parent.path : null;
                            String seasonId = AppUtils.trimToNull(
                                    jsonObject.optString(StringDecoder.decode(-3003205505316090172L)));
                            JSONObject extras = new JSONObject();
                            extras.put("", itemId);
                            if (seasonId != null) {
                                extras.put("", seasonId);
                            }
                            if (itemId != null) {
                                extras.put("", itemId);
                            }
                            item.extrasJson = extras.toString();
                            list.add(item);
                        } else if (episodes != null && episodes.length() >= 1) {
                            CatalogItem group = new CatalogItem(parent, GroupKind.Group);
                            group.setTitle(title);
                            group.restricted = flagged;
                            int count = episodes.length();
                            for (int index = 0; index < count; index++) {
                                int episode = episodes.optInt(index);
                                if (episode != 0) {
                                    CatalogItem child = new CatalogItem(group, GroupKind.Show);
                                    // Children take the group's record title, which setTitle has
                                    // just set.
                                    child.setTitle(group.record.title);
                                    source.applyJsonFields(child, jsonObject);
                                    child.record.episode = episode;
                                    child.url = streamUrl;
                                    JSONObject extras = new JSONObject();
                                    extras.put("", itemId);
                                    child.extrasJson = extras.toString();
                                    group.children.add(child);
                                }
                            }
                            source.applyJsonFields(group, jsonObject);
                            list.add(group);
                        } else {
                            CatalogItem item = new CatalogItem(parent, GroupKind.Show);
                            item.setTitle(title);
                            item.restricted = flagged;
                            item.url = streamUrl;
                            source.applyJsonFields(item, jsonObject);
                            JSONObject extras = new JSONObject();
                            extras.put("", itemId);
                            item.extrasJson = extras.toString();
                            list.add(item);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the children of parent. The root yields up to two folders, movies and series, built
     * from loadCategories, and an empty category list adds no folder. A DeferredGroup whose path
     * ends with the decoded suffix lists its subcategories. Any other DeferredGroup with a path
     * runs a paged list request. Everything else, or a playlist rejected by enabledCheck, yields
     * EmptyList.
     */
    @Override
    public List<CatalogItem> loadChildren(CatalogItem parent, ChannelBrowser.LoadProgress listener) {
        try {
            Function1<PlaylistRepository.Playlist, Boolean> enabledCheck = this.enabledCheck;
            List result;
            if (enabledCheck != null && !enabledCheck.invoke(getPlaylist()).booleanValue()) {
                result = EmptyList.INSTANCE;
            } else if (parent == null) {
                ArrayList list = new ArrayList<>();
                result = list;
                ArrayList<CatalogItem> movies = session.getValue().loadCategories(StringDecoder.decode(-3003203301997867324L));
                // An empty result becomes null, so no empty folder is added to the root.
                if (movies.isEmpty()) {
                    movies = null;
                }
                if (movies != null) {
                    CatalogItem folder = new CatalogItem(null, GroupKind.Group);
                    // A value stored in AppBase.sharedValues under this key replaces the localized
                    // folder title.
                    String override = AppBase.sharedValues.get("vod-video");
                    folder.setTitle(override == null ? AppBase.getInstance().getString(R.string.vod_folder_movies) : override);
                    folder.icon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FILMSTRIP;
                    folder.children.addAll(movies);
                    // Each child's parent is set to the new folder so that the tree links back up
                    // to it.
                    Iterator<CatalogItem> iterator = movies.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().parent = folder;
                    }
                    list.add(folder);
                }
                ArrayList<CatalogItem> series = session.getValue().loadCategories(StringDecoder.decode(-3003203319177736508L));
                if (series.isEmpty()) {
                    series = null;
                }
                if (series != null) {
                    CatalogItem folder = new CatalogItem(null, GroupKind.Group);
                    String override = AppBase.sharedValues.get("vod-series");
                    folder.setTitle(override == null ? AppBase.getInstance().getString(R.string.vod_folder_series) : override);
                    folder.icon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FOLDER_MULTIPLE;
                    folder.children.addAll(series);
                    Iterator<CatalogItem> iterator = series.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().parent = folder;
                    }
                    list.add(folder);
                }
            } else {
                GroupKind kind = parent.kind;
                GroupKind deferred = GroupKind.DeferredGroup;
                // Caps the pages fetched for the decoded special category when the type differs
                // from the decoded value; that type gets 5 pages instead.
                int pageLimit = 3;
                if (kind == deferred) {
                    String path = parent.path;
                    // Paths have the form section:type:category. When there are fewer than three
                    // ':'-separated parts, parts.get throws, so "movie:vod:7" gives section
                    // "movie", type "vod" and category "7".
                    if (path != null ? StringsKt.endsWith(path, StringDecoder.decode(-3003197254683914556L), false) : false) {
                        RequestRunner value = session.getValue();
                        ArrayList list = new ArrayList<>();
                        String groupPath = parent.path;
                        if (groupPath != null) {
                            List parts = StringsKt.split(groupPath, new char[]{':'}, false, 0);
                            String section = (String) parts.get(0);
                            String type = (String) parts.get(1);
                            String category = (String) parts.get(2);
                            IntRef retries = new IntRef();
                            retries.element = 2;
                            Pair[] query = new Pair[3];
                            String sectionKey = StringDecoder.decode(-3003194535969616188L);
                            query[0] = new Pair<>(sectionKey, section);
                            String actionKey = StringDecoder.decode(-3003194557444452668L);
                            String action = StringDecoder.decode(-3003194587509223740L);
                            query[1] = new Pair<>(actionKey, action);
                            String categoryKey = StringDecoder.decode(-3003194712063275324L);
                            query[2] = new Pair<>(categoryKey, category);
                            String response = AppUtils.trimToNull(RequestRunner.requestJson(value,
                                    MapsKt.linkedMapOf(query), false, false, new CountdownFilter(retries), false, 22));
                            // A null or blank response, a body that does not parse, or a missing
                            // array ends the call with EmptyList.
                            if (response == null) {
                                return EmptyList.INSTANCE;
                            }
                            JSONObject root = RandomUtils.parseJsonOrNull(response);
                            JSONArray array;
                            if (root != null) {
                                array = root.optJSONArray(StringDecoder.decode(-3003197323403391292L));
                            } else {
                                array = null;
                            }
                            if (array == null) {
                                return EmptyList.INSTANCE;
                            }
                            ArrayList entries = new ArrayList<>();
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                String entryId = jsonObject.optString(StringDecoder.decode(-3003197336288293180L),
                                        StringDecoder.decode(-3003197349173195068L));
                                // An entry whose id equals the decoded value is skipped. A missing
                                // id takes the decoded default passed to optString first, so
                                // whether it is skipped depends on that comparison.
                                if (!Intrinsics.areEqual(entryId, StringDecoder.decode(-3003197357763129660L))) {
                                    String entryTitle = JsonUtils.optStringByKey(-3003197366353064252L, jsonObject);
                                    if (entryTitle == null) {
                                        entryTitle = StringDecoder.decode(-3003197392122868028L);
                                    }
                                    UiHelpers.getStr(entryId, entryTitle, entries);
                                }
                            }
                            ArrayList groups = new ArrayList<>();
                            ComparisonFilter fetcher = new ComparisonFilter(value, type, section);
                            CopyOnWriteArrayList fetched = new CopyOnWriteArrayList<>();
                            // Subcategory fetches run on 8 threads. shutdown followed by an
                            // effectively unbounded awaitTermination blocks until every task ends,
                            // so fetched is complete before it is read.
                            ExecutorService service = Executors.newFixedThreadPool(8);
                            for (Object entry : entries) {
                                service.execute(new CallbackRunnable(fetcher, entry, fetched));
                            }
                            service.shutdown();
                            service.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                            for (Pair pair : (CopyOnWriteArrayList<Pair>) fetched) {
                                String groupId = (String) pair.getFirst();
                                String groupTitle = (String) pair.getSecond();
                                CatalogItem item = new CatalogItem(parent, GroupKind.DeferredGroup);
                                // A group whose title equals the decoded value is shown with the
                                // localized unsorted label and sortOrder 2, like the fixed
                                // unsorted entry below.
                                if (Intrinsics.areEqual(groupTitle, StringDecoder.decode(-3003197400712802620L))) {
                                    item.sortOrder = 2;
                                    String unsorted = AppBase.getInstance().getString(R.string.category_by_unsorted);
                                    item.setTitle(unsorted);
                                } else {
                                    item.setTitle(groupTitle);
                                }
                                // The child path rebuilds section:type with the fetched group id,
                                // so opening it falls into the paged request branch below.
                                item.path = section + ":" + type + ":" + groupId;
                                groups.add(item);
                            }
                            GroupKind groupKind;
                            // Two fixed entries come before the fetched groups: recently added
                            // with sortOrder 1 and unsorted with sortOrder 2. Their paths are
                            // section and type followed by a decoded suffix.
                            CatalogItem recent = new CatalogItem(parent, groupKind = GroupKind.DeferredGroup);
                            recent.sortOrder = 1;
                            String recentTitle = AppBase.getInstance().getString(R.string.category_recently_added);
                            recent.setTitle(recentTitle);
                            recent.path = section + ":" + type + StringDecoder.decode(-3003197727130317116L);
                            list.add(recent);
                            CatalogItem unsorted = new CatalogItem(parent, groupKind);
                            unsorted.sortOrder = 2;
                            String unsortedTitle = AppBase.getInstance().getString(R.string.category_by_unsorted);
                            unsorted.setTitle(unsortedTitle);
                            unsorted.path = section + ":" + type + StringDecoder.decode(-3003197924698812732L);
                            list.add(unsorted);
                            list.addAll(groups);
                            return list;
                        }
                        return EmptyList.INSTANCE;
                    }
                }
                // Reached for a DeferredGroup whose path lacks the suffix, and for one with the
                // suffix but a null path; other kinds skip to EmptyList.
                if (parent.kind == deferred && parent.path != null) {
                    ArrayList<CatalogItem> list = new ArrayList<>();
                    String parentJson = parent.extrasJson;
                    ItemRef ref;
                    // extrasJson is decoded into an ItemRef only when it starts with '{', using
                    // the same four-field layout as parseCatalogItems.
                    if (parentJson == null || !StringsKt.startsWith(parentJson, '{', false)) {
                        ref = null;
                    } else {
                        JSONObject object = new JSONObject(parentJson);
                        ref = new ItemRef(object.optString(""), AppUtils.trimToNull(object.optString("")),
                                AppUtils.trimToNull(object.optString("")), AppUtils.trimToNull(object.optString("")));
                    }
                    String path = parent.path;
                    List parts = StringsKt.split(path, new char[]{':'}, false, 0);
                    String section = (String) parts.get(0);
                    String type = (String) parts.get(1);
                    String category = (String) parts.get(2);
                    Pair[] query = new Pair[2];
                    String sectionKey = StringDecoder.decode(-3003203568285839676L);
                    query[0] = new Pair<>(sectionKey, section);
                    String actionKey = StringDecoder.decode(-3003203589760676156L);
                    String action = StringDecoder.decode(-3003203619825447228L);
                    query[1] = new Pair<>(actionKey, action);
                    LinkedHashMap map = MapsKt.linkedMapOf(query);
                    int pages;
                    // There are three query shapes. With a ref, it lists a series or season with
                    // no page cap. The decoded special category gets 5 or 3 pages depending on
                    // type. Any other category lists that category with no page cap.
                    if (ref != null) {
                        map.put(StringDecoder.decode(-3003203692839891260L), ref.seriesId);
                        String seasonKey = StringDecoder.decode(-3003203731494596924L);
                        String seasonId = ref.seasonId;
                        // A null seasonId is sent as a decoded default rather than left out.
                        map.put(seasonKey, seasonId == null ? StringDecoder.decode(-3003203774444269884L) : seasonId);
                        map.put(StringDecoder.decode(-3003203783034204476L), StringDecoder.decode(-3003203830278844732L));
                        map.put(StringDecoder.decode(-3003203838868779324L), type);
                        map.put(StringDecoder.decode(-3003203877523484988L),
                                Intrinsics.areEqual(category, StringDecoder.decode(-3003203903293288764L))
                                        ? StringDecoder.decode(-3003203937653027132L) : category);
                        map.put(StringDecoder.decode(-3003203946242961724L), StringDecoder.decode(-3003203963422830908L));
                        map.put(StringDecoder.decode(-3003203972012765500L), StringDecoder.decode(-3003204002077536572L));
                        map.put(StringDecoder.decode(-3003204027847340348L), StringDecoder.decode(-3003204070797013308L));
                        map.put(StringDecoder.decode(-3003204079386947900L), StringDecoder.decode(-3003204092271849788L));
                        pages = Integer.MAX_VALUE;
                    } else if (Intrinsics.areEqual(category, StringDecoder.decode(-3003204100861784380L))) {
                        map.put(StringDecoder.decode(-3003204135221522748L),
                                Intrinsics.areEqual(type, StringDecoder.decode(-3003204173876228412L))
                                        ? StringDecoder.decode(-3003204208235966780L) : type);
                        map.put(StringDecoder.decode(-3003204216825901372L), StringDecoder.decode(-3003204246890672444L));
                        map.put(StringDecoder.decode(-3003204272660476220L), StringDecoder.decode(-3003204298430279996L));
                        pages = Intrinsics.areEqual(type, StringDecoder.decode(-3003204307020214588L)) ? 5 : pageLimit;
                    } else {
                        map.put(StringDecoder.decode(-3003204341379952956L), type);
                        map.put(StringDecoder.decode(-3003204380034658620L), category);
                        pages = Integer.MAX_VALUE;
                    }
                    RequestRunner value = session.getValue();
                    boolean hasRef = ref != null;
                    // list goes to ArrayProcessor along with this source, parent and ref, and is
                    // returned once fetchList returns. pages caps the fetch and hasRef is passed
                    // through.
                    RequestRunner.fetchList(value, map, new ArrayProcessor(this, parent, list, ref), null, pages, hasRef, 4);
                    result = list;
                } else {
                    result = EmptyList.INSTANCE;
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedException or JSONException leave unwrapped
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Drops restricted channels, then tries the favorite, history and recent actions in that
     * order, stopping at the first that reports it handled the channels. An IOException counts as
     * not handled and is not logged. Any other Exception is logged and also counts as not handled,
     * so the next action still runs.
     */
    @Override
    public void loadEpg(Collection<Channel> collection, LoadContext loadContext, EpgLoader.EpgCallback epgCallback) {
        Helpers.validateLongs(-3003202262615781692L, -3003202301270487356L, -3003202327040291132L);
        Function1<PlaylistRepository.Playlist, Boolean> enabledCheck = this.enabledCheck;
        if (enabledCheck != null && !enabledCheck.invoke(getPlaylist()).booleanValue()) {
            return;
        }
        FolderActions folderActions = new FolderActions(getPlaylist(), session.getValue(), loadContext);
        ArrayList allowed = new ArrayList<>();
        for (Channel channel : collection) {
            ChannelCache cache = ChannelRepository.cache;
            Boolean adultChannel = cache.getChannel(channel).restricted;
            // restricted is a Boolean; comparing with TRUE through areEqual treats null as not
            // restricted.
            Boolean adult = Boolean.TRUE;
            // adult channels and channels of adult groups are skipped
            if (!(Intrinsics.areEqual(adultChannel, adult) || Intrinsics.areEqual(cache.getGroup(channel.category).restricted, adult))) {
                allowed.add(channel);
            }
        }
        List actions = Arrays.asList(new FolderActions.Action[]{folderActions.new FavoriteAction(),
                folderActions.new HistoryAction(), folderActions.new RecentAction()});
        for (Object entry : actions) {
            FolderActions.Action action = (FolderActions.Action) entry;
            boolean handled;
            try {
                if (false) {
                    throw (IOException) null;
                }
                handled = action.apply(allowed, epgCallback);
            } catch (IOException e) {
                handled = false;
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
                handled = false;
            }
            if (handled) {
                return;
            }
        }
    }

    @Override
    public boolean isEmpty() {
        // True only once the session exists and its lastError is not blank. An uninitialized
        // session gives false without being created.
        if (!session.isInitialized()) {
            return false;
        }
        return !StringsKt.isBlank(session.getValue().lastError);
    }

    /**
     * Copies optional metadata from object onto item.record. Text fields are trimmed, and one
     * decoded sentinel becomes null through nullIfNone, so that the field stays unset. Fields
     * absent from the JSON leave the record untouched, except description and duration, which are
     * always assigned.
     */
    public final void applyJsonFields(CatalogItem item, JSONObject object) {
        item.record.description = nullIfNone(AppUtils.trimToNull(object.optString(StringDecoder.decode(-3003202408644669756L))));
        // The source gives minutes and the record stores milliseconds, so 90 becomes 5,400,000; a
        // missing value gives 0.
        item.record.duration = object.optLong(StringDecoder.decode(-3003202460184277308L), 0L) * 60000L;
        String director = nullIfNone(AppUtils.trimToNull(object.optString(StringDecoder.decode(-3003202481659113788L))));
        if (director != null) {
            item.record.directors = Collections.singletonList(director);
        }
        String castText = nullIfNone(AppUtils.trimToNull(object.optString(StringDecoder.decode(-3003202520313819452L))));
        if (castText != null) {
            EventRecord record = item.record;
            // The comma-separated cast is split and each name trimmed, so "A, B ,C" becomes [A, B,
            // C].
            Iterable parts = StringsKt.split(castText, new char[]{','}, false, 0);
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                names.add(StringsKt.trim(part).toString());
            }
            record.cast = names;
        }
        String yearText = AppUtils.trimToNull(nullIfNone(object.optString(StringDecoder.decode(-3003202550378590524L))));
        if (yearText != null) {
            // Only the part before the first '-' is parsed, so "2015-2018" gives 2015; unparsable
            // text gives 0.
            item.record.year = AppUtils.toIntOrDefault(StringsKt.contains(yearText, '-', false)
                    ? StringsKt.substringBefore(yearText, '-', yearText) : yearText, 0);
        }
        String countriesText = nullIfNone(AppUtils.trimToNull(object.optString(StringDecoder.decode(-3003202571853427004L))));
        if (countriesText != null) {
            EventRecord record = item.record;
            Iterable parts = StringsKt.split(countriesText, new char[]{','}, false, 0);
            ArrayList<String> countries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                countries.add(StringsKt.trim(part).toString());
            }
            record.countries = countries;
        }
        String poster = nullIfNone(AppUtils.trimToNull(object.optString(StringDecoder.decode(-3003202606213165372L))));
        if (poster != null) {
            // A poster without the decoded marker is treated as relative: the text after the
            // decoded separator, or the whole string if that separator is absent, is appended to
            // the session baseUrl.
            item.record.posterUrl = !StringsKt.contains(poster, StringDecoder.decode(-3003202670637674812L), false)
                    ? session.getValue().baseUrl
                            + StringsKt.substringAfter(poster, StringDecoder.decode(-3003202687817543996L), poster)
                    : poster;
        }
        String genresText = nullIfNone(AppUtils.trimToNull(object.optString(StringDecoder.decode(-3003202756537020732L))));
        if (genresText != null) {
            EventRecord record = item.record;
            // Genres are split on commas and converted by ListMapper; unlike cast and countries,
            // the parts are not trimmed here.
            record.genres = ListMapper.convert(StringsKt.split(genresText, new char[]{','}, false, 0));
        }
        String ratingText = nullIfNone(AppUtils.trimToNull(object.optString(StringDecoder.decode(-3003202803781660988L))));
        if (ratingText != null) {
            item.record.rating = AppUtils.parseDouble(ratingText, 0.0);
        }
        String releaseText = JsonUtils.optStringByKey(-3003202876796105020L, object);
        if (releaseText != null) {
            List parts = SequencesKt.toList(StringsKt.splitToSequence(releaseText, new char[]{}, false, 0));
            if (parts.size() >= 3) {
                int year = AppUtils.toIntOrDefault((String) parts.get(0), 0);
                int month = AppUtils.toIntOrDefault((String) parts.get(1), 0);
                int day = AppUtils.toIntOrDefault((String) parts.get(2), 0);
                // Years before 2010, months outside 1 to 12 and days outside 1 to 31 are rejected.
                // Calendar is lenient by default, so day 31 in a 30-day month rolls into the next
                // month.
                if (year >= 2010 && 1 <= month && month < 13 && 1 <= day && day < 32) {
                    Calendar instance = Calendar.getInstance();
                    // Calendar months are zero-based
                    instance.set(year, month - 1, day);
                    // Epoch milliseconds become seconds and are narrowed to int.
                    item.record.releaseDate = (int) (instance.getTimeInMillis() / 1000L);
                }
            }
        }
    }

    public final String nullIfNone(String s) {
        // Returns null for the one decoded sentinel and passes every other value through, null
        // included.
        return Intrinsics.areEqual(s, StringDecoder.decode(-3003202391464800572L)) ? null : s;
    }

    @Override
    public BaseSource.SourceState getSettings() {
        // The base settings are used until the session exists, so reading settings never starts a
        // session.
        if (!session.isInitialized()) {
            return super.getSettings();
        }
        return new BaseSource.SourceState(false, session.getValue().accountInfo, null, null, 13);
    }

    @Override
    public boolean hasCatchup() {
        return catchupActive;
    }

    @Override
    public double getCatchupHours() {
        // Returns the largest archive value that addItemFromMap has recorded, widened to double.
        return archiveDays;
    }

    /**
     * A url that does not start with the decoded prefix is returned directly: the text after a
     * decoded marker, cut at the first space. The exception is a url containing a second marker,
     * which shows a toast, gets a "!" prefix and runs through this method again. A url with the
     * prefix is treated as a command: it is sent to the session, and the url returned in the
     * response's data object is rewritten and passed to urlTransformer if one is set.
     */
    @Override
    public String getStreamUrl(Channel channel) {
        String stream = channel.url;
        if (stream == null) {
            return null;
        }
        if (!StringsKt.startsWith(stream, StringDecoder.decode(-3003200742197358908L), false)) {
            if (StringsKt.contains(stream, StringDecoder.decode(-3003200750787293500L), false)) {
                String name = channel.code;
                String separator = StringDecoder.decode(-3003200802326901052L);
                String message = AppBase.getInstance().getString(R.string.error_stream_not_reachable_no_resource);
                DeviceUtils.INSTANCE.showToast(null, name + separator + message, null);
                // The "!" prefix is written back to the channel, so later calls also see the
                // rewritten url.
                channel.url = "!" + channel.url;
                return getStreamUrl(channel);
            }
            return StringsKt.substringBefore(
                    StringsKt.substringAfter(stream, StringDecoder.decode(-3003201038550102332L), stream), ' ', StringsKt.substringAfter(stream, StringDecoder.decode(-3003201038550102332L), stream));
        }
        Function1<PlaylistRepository.Playlist, Boolean> enabledCheck = this.enabledCheck;
        if (enabledCheck != null && !enabledCheck.invoke(getPlaylist()).booleanValue()) {
            return null;
        }
        // When the session is not ready, the text after the marker is returned as is, without a
        // request.
        if (!session.getValue().isReady(true)) {
            return StringsKt.substringAfter(stream, StringDecoder.decode(-3003201047140036924L), stream);
        }
        try {
            String command = StringsKt.substringAfter(stream, StringDecoder.decode(-3003201055729971516L), stream);
            String response = session.getValue().request(command);
            // A response containing the decoded marker counts as failure and gives null.
            if (StringsKt.contains(response, StringDecoder.decode(-3003201064319906108L), false)) {
                return null;
            }
            JSONObject root = RandomUtils.parseJsonOrNull(response);
            JSONObject data;
            if (root != null) {
                data = root.optJSONObject(StringDecoder.decode(-3003201098679644476L));
            } else {
                data = null;
            }
            if (data == null) {
                return null;
            }
            String resolved = data.optString(StringDecoder.decode(-3003201111564546364L));
            if (resolved == null) {
                return null;
            }
            String extraKey = StringDecoder.decode(-3003201128744415548L);
            // Runs only while the checked extra is absent. The first space-delimited token of the
            // resolved url is matched against seven decoded values, by hashCode and then confirmed
            // with equals. A match stores one of two decoded values as an extra; any other token
            // stores nothing.
            if ((String) channel.extras.get(extraKey) == null) {
                String prefix = StringsKt.substringBefore(resolved, ' ', resolved);
                String extraValue;
                switch (prefix.hashCode()) {
                    case -1277236667:
                        extraValue = prefix.equals(StringDecoder.decode(-3003201175989055804L))
                                ? StringDecoder.decode(-3003201322017943868L) : null;
                        break;
                    case 3271:
                        extraValue = prefix.equals(StringDecoder.decode(-3003201163104153916L))
                                ? StringDecoder.decode(-3003201339197813052L) : null;
                        break;
                    case 113262:
                        extraValue = prefix.equals(StringDecoder.decode(-3003201304838074684L))
                                ? StringDecoder.decode(-3003201339197813052L) : null;
                        break;
                    case 3140354:
                        extraValue = prefix.equals(StringDecoder.decode(-3003201257593434428L))
                                ? StringDecoder.decode(-3003201339197813052L) : null;
                        break;
                    case 97351024:
                        extraValue = prefix.equals(StringDecoder.decode(-3003201231823630652L))
                                ? StringDecoder.decode(-3003201322017943868L) : null;
                        break;
                    case 97351025:
                        extraValue = prefix.equals(StringDecoder.decode(-3003201206053826876L))
                                ? StringDecoder.decode(-3003201322017943868L) : null;
                        break;
                    case 97351026:
                        extraValue = prefix.equals(StringDecoder.decode(-3003201279068270908L))
                                ? StringDecoder.decode(-3003201339197813052L) : null;
                        break;
                    default:
                        extraValue = null;
                        break;
                }
                if (extraValue != null) {
                    channel.setExtra(StringDecoder.decode(-3003201352082714940L), extraValue);
                }
            }
            String url;
            // Two decoded markers rewrite the url as a decoded prefix plus the text after the
            // marker. Any other url keeps only its first space-delimited token.
            if (StringsKt.contains(resolved, StringDecoder.decode(-3003201386442453308L), false)) {
                url = StringDecoder.decode(-3003201420802191676L)
                        + StringsKt.substringAfter(resolved, StringDecoder.decode(-3003201455161930044L), resolved);
            } else if (StringsKt.contains(resolved, StringDecoder.decode(-3003201489521668412L), false)) {
                url = StringDecoder.decode(-3003201528176374076L)
                        + StringsKt.substringAfter(resolved, StringDecoder.decode(-3003201566831079740L), resolved);
            } else {
                url = StringsKt.substringBefore(resolved, ' ', resolved);
            }
            Function3<Channel, Programme, String, String> urlTransformer = this.urlTransformer;
            if (urlTransformer != null) {
                return urlTransformer.invoke(channel, null, url);
            }
            return url;
        } catch (Exception e) {
            // Any failure, including a request or parse error, is logged and gives null, so the
            // player sees no url rather than an exception.
            AppGlobals.INSTANCE.logError(e, null);
            return null;
        }
    }

    @Override
    public Function2<String, Integer, List<CatalogItem>> getPageLoader() {
        return pageLoader;
    }

    @Override
    public String getArchiveUrl(Channel channel, Programme programme, int offset) {
        Function1<PlaylistRepository.Playlist, Boolean> enabledCheck = this.enabledCheck;
        if (enabledCheck != null && !enabledCheck.invoke(getPlaylist()).booleanValue()) {
            return null;
        }
        // When epgArchiveEnabled is set, EpgArchiveResolver is tried before PrefixRewriteResolver;
        // otherwise only the rewrite is tried. The first non-null url wins and goes through
        // urlTransformer when one is set.
        Iterator iterator = ArraysKt.filterNotNull(new UrlResolver[]{epgArchiveEnabled ? new EpgArchiveResolver() : null,
                new PrefixRewriteResolver()}).iterator();
        while (iterator.hasNext()) {
            String url = ((UrlResolver) iterator.next()).resolve(channel, programme, offset);
            if (url != null) {
                Function3<Channel, Programme, String, String> urlTransformer = this.urlTransformer;
                if (urlTransformer != null) {
                    return urlTransformer.invoke(channel, programme, url);
                }
                return url;
            }
        }
        return null;
    }

    @Override
    public String referer(Channel channel) {
        String value;
        if (channel != null) {
            String key = StringDecoder.decode(-3003202365694996796L);
            value = channel.extras.get(key);
        } else {
            value = null;
        }
        // Lookup order is the channel's decoded extra, then the playlist attribute, then the
        // session's server url; trimToNull makes blank values count as missing at the first two
        // steps.
        String url = AppUtils.trimToNull(value);
        if (url == null) {
            url = AppUtils.trimToNull(getPlaylist().attrs.get(StringDecoder.decode(-3003202378579898684L)));
            if (url == null) {
                url = session.getValue().settings.server.url();
            }
        }
        return url;
    }

    @Override
    public String resolveUrl(CatalogItem catalogItem, boolean direct) {
        String stream = catalogItem.url;
        if (stream == null) {
            return null;
        }
        // Direct mode makes no request: it rewrites only a url containing one of two decoded
        // markers and otherwise gives null.
        if (direct) {
            if (StringsKt.contains(stream, StringDecoder.decode(-3003201622665654588L), false)) {
                return StringDecoder.decode(-3003201657025392956L)
                        + StringsKt.substringAfter(stream, StringDecoder.decode(-3003201691385131324L), stream);
            }
            if (StringsKt.contains(stream, StringDecoder.decode(-3003201725744869692L), false)) {
                return StringDecoder.decode(-3003201764399575356L)
                        + StringsKt.substringAfter(stream, StringDecoder.decode(-3003201803054281020L), stream);
            }
            return null;
        }
        Function1<PlaylistRepository.Playlist, Boolean> enabledCheck = this.enabledCheck;
        if (enabledCheck != null && !enabledCheck.invoke(getPlaylist()).booleanValue()) {
            return null;
        }
        if (!session.getValue().isReady(true)) {
            return null;
        }
        RequestRunner value = session.getValue();
        // The five strategies run in this order, and the first non-null result wins. A strategy
        // that throws is skipped like one that returns null.
        List<CommandStrategy> strategies = Arrays.asList(new CommandStrategy[]{new IdLookupResolver(),
                new NameLookupResolver(), new CommandUrlResolver(true), new CommandResolver(), new CommandUrlResolver(false)});
        String resolved = null;
        for (CommandStrategy strategy : strategies) {
            try {
                resolved = strategy.resolve(value, catalogItem);
            } catch (Exception e) {
                // a failing strategy falls through to the next one
                continue;
            }
            if (resolved != null) {
                break;
            }
        }
        if (resolved != null) {
            return resolved;
        }
        // When every strategy fails, the same kind of marker rewrite as direct mode is tried with
        // a second pair of decoded markers.
        if (StringsKt.contains(stream, StringDecoder.decode(-3003201841708986684L), false)) {
            return StringDecoder.decode(-3003201876068725052L)
                    + StringsKt.substringAfter(stream, StringDecoder.decode(-3003201910428463420L), stream);
        }
        if (StringsKt.contains(stream, StringDecoder.decode(-3003201944788201788L), false)) {
            return StringDecoder.decode(-3003201983442907452L)
                    + StringsKt.substringAfter(stream, StringDecoder.decode(-3003202022097613116L), stream);
        }
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        // True when the playlist has a url or urlProvider yields one. Without either, the login
        // must contain ':', or both login and pass must be set. For example, login "u:p" with no
        // pass counts as logged in, and login "u" with no pass does not.
        String url = getPlaylist().url;
        if (url == null) {
            Function1<PlaylistRepository.Playlist, String> urlProvider = this.urlProvider;
            if ((urlProvider != null ? (String) urlProvider.invoke(getPlaylist()) : null) == null) {
                String login = getPlaylist().login;
                if (!(login != null && StringsKt.contains(login, ':', false))
                        && (getPlaylist().login == null || getPlaylist().pass == null)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String getLastError() {
        return statusMessage;
    }

    @Override
    public String getUserAgent(Channel channel) {
        // Returns only the channel's own decoded extra; there is no playlist or session fallback,
        // so a null channel gives null.
        if (channel != null) {
            String key = StringDecoder.decode(-3003205608395305276L);
            String value = channel.extras.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Loads categories, then loads channels for them in parallel. When none come back, it probes
     * for library content and may add one placeholder channel. A failed category load resets the
     * session and may retry once.
     */
    @Override
    public List<Channel> loadChannels() throws InterruptedException, JSONException {
        Function1<PlaylistRepository.Playlist, Boolean> enabledCheck = this.enabledCheck;
        if (enabledCheck != null && !enabledCheck.invoke(getPlaylist()).booleanValue()) {
            return EmptyList.INSTANCE;
        }
        // Goes on when a request session already exists or isReady(false) succeeds; otherwise the
        // decoded prefix and the session's lastError go to statusMessage.
        if (session.getValue().reqSession == null && !session.getValue().isReady(false)) {
            statusMessage = StringDecoder.decode(-3003199535311548732L) + session.getValue().lastError;
            return EmptyList.INSTANCE;
        }
        ArrayList categories = new ArrayList<>();
        RequestRunner value = session.getValue();
        Pair[] query = new Pair[2];
        String actionKey = StringDecoder.decode(-3003195343423467836L);
        String action = StringDecoder.decode(-3003195364898304316L);
        query[0] = new Pair<>(actionKey, action);
        String typeKey = StringDecoder.decode(-3003195382078173500L);
        String type = StringDecoder.decode(-3003195412142944572L);
        query[1] = new Pair<>(typeKey, type);
        String response = RequestRunner.requestJson(value, MapsKt.linkedMapOf(query), false, false, null, false, 30);
        Pair loaded;
        // A response without '{' is treated as failure and is not parsed.
        if (StringsKt.contains(response, '{', false)) {
            JSONObject root = RandomUtils.parseJsonOrNull(response);
            JSONArray array;
            if (root != null) {
                array = root.optJSONArray(StringDecoder.decode(-3003202116586893628L));
            } else {
                array = null;
            }
            if (array != null) {
                int length = array.length();
                CategoryItem adultCategory = null;
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String id = jsonObject.optString(StringDecoder.decode(-3003202129471795516L));
                    String name = jsonObject.optString(StringDecoder.decode(-3003202142356697404L));
                    String adultMarker = jsonObject.optString(StringDecoder.decode(-3003202168126501180L));
                    // The entry with the decoded id is skipped unless the array has at most one
                    // element, so a lone category is always kept.
                    if (!Intrinsics.areEqual(id, StringDecoder.decode(-3003202206781206844L)) || array.length() <= 1) {
                        ChannelCategory generic = ChannelCategory.Generic;
                        CategoryItem category = new CategoryItem(generic, id, name);
                        // sortOrder follows array position from 1 and counts skipped entries, so
                        // the third element gets 3 even when the first was skipped.
                        category.sortOrder = i + 1;
                        ChannelCategory kind;
                        if (Intrinsics.areEqual(adultMarker, StringDecoder.decode(-3003202254025847100L))) {
                            kind = ChannelCategory.Adult;
                            // When several categories carry the adult marker, the last one is
                            // passed to the adult loader. The others still get the Adult kind.
                            adultCategory = category;
                        } else {
                            // Categories without the marker take the genre type that findGenre
                            // matches from the name, with GENERIC as fallback.
                            kind = ChannelGenre.companion.findGenre(name, ChannelGenre.GENERIC).genreType;
                        }
                        category.genre = kind;
                        categories.add(category);
                    }
                }
                loaded = new Pair<>(categories, adultCategory);
            } else {
                loaded = null;
            }
        } else {
            loaded = null;
        }
        // A missing array, an unparsable body, or an array with only skipped entries falls through
        // to the failure path below.
        if (loaded != null && !((List) loaded.getFirst()).isEmpty()) {
            List loadedCategories = (List) loaded.getFirst();
            CategoryItem adultCategory = (CategoryItem) loaded.getSecond();
            ArrayList channels = new ArrayList<>();
            ArrayList adultChannels = new ArrayList<>();
            Iterable tasks = Arrays.asList(new Runnable[]{new RefreshRunnable(this, loadedCategories, channels),
                    new LoaderTask(adultCategory, this, loadedCategories, adultChannels)});
            RunnableExecutor executor = RunnableExecutor.INSTANCE;
            CopyOnWriteArrayList results = new CopyOnWriteArrayList<>();
            ExecutorService service = Executors.newFixedThreadPool(4);
            for (Object task : tasks) {
                service.execute(new CallbackRunnable(executor, task, results));
            }
            service.shutdown();
            service.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            channels.addAll(adultChannels);
            if (channels.isEmpty()) {
                // When no channel came back, up to two decoded sections are probed with a one-item
                // fetch. NonEmptyArrayFlag sets found, and the second section is skipped once the
                // first has set it.
                BooleanRef found = new BooleanRef();
                for (String section : Arrays.asList(new String[]{StringDecoder.decode(-3003199857434095932L),
                        StringDecoder.decode(-3003199874613965116L)})) {
                    if (!found.element) {
                        RequestRunner client = session.getValue();
                        Pair[] probe = new Pair[5];
                        String sectionKey = StringDecoder.decode(-3003199904678736188L);
                        probe[0] = new Pair<>(sectionKey, section);
                        String probeActionKey = StringDecoder.decode(-3003199926153572668L);
                        String probeAction = StringDecoder.decode(-3003199956218343740L);
                        probe[1] = new Pair<>(probeActionKey, probeAction);
                        String key2 = StringDecoder.decode(-3003200029232787772L);
                        String value2 = StringDecoder.decode(-3003200067887493436L);
                        probe[2] = new Pair<>(key2, value2);
                        String key3 = StringDecoder.decode(-3003200076477428028L);
                        String value3 = StringDecoder.decode(-3003200106542199100L);
                        probe[3] = new Pair<>(key3, value3);
                        String key4 = StringDecoder.decode(-3003200132312002876L);
                        String value4 = StringDecoder.decode(-3003200158081806652L);
                        probe[4] = new Pair<>(key4, value4);
                        RequestRunner.fetchItems(client, MapsKt.linkedMapOf(probe), 1, 1, 0, null,
                                new NonEmptyArrayFlag(found), null, false, 216);
                    }
                }
                if (found.element) {
                    // A single placeholder channel is added. Its name joins the playlist name, a
                    // decoded separator and an overridden or localized library label, and its
                    // category is built from an empty map.
                    Channel channel = new Channel();
                    StringBuilder builder = new StringBuilder().append(getPlaylist().name)
                            .append(StringDecoder.decode(-3003199646980698428L));
                    String override = AppBase.sharedValues.get(StringDecoder.decode(-3003199659865600316L));
                    String name = builder.append(override == null
                            ? android.support.v4.media.c_2.a(R.string.settings_media_library, -3003199681340436796L)
                            : override).toString();
                    channel.setName(JsonUtils.newBuilder('_').append(channel.number)
                            .append(StringDecoder.decode(-3003199835959259452L)).toString(), name);
                    channel.code = name;
                    channel.category = buildCategory(MapsKt.emptyMap(), new HashMap<>());
                    channels.add(channel);
                }
            }
            statusMessage = null;
            return channels;
        }
        // Failure path: the session's cache, request session and account info are cleared and
        // lastError is set to a decoded message.
        RequestRunner failed = session.getValue();
        failed.cache.clear();
        failed.reqSession = null;
        failed.accountInfo = null;
        failed.lastError = StringDecoder.decode(-3003188815073177916L);
        // retried alternates across calls. The first failure only sets it and returns empty. The
        // next failure clears it and, if isReady(false) succeeds, calls loadChannels again once.
        // If that call fails too, retried is set again and it returns empty, so the recursion is
        // at most one level deep per pair of failures.
        if (session.getValue().retried) {
            session.getValue().retried = false;
            if (session.getValue().isReady(false)) {
                return loadChannels();
            }
        } else {
            session.getValue().retried = true;
        }
        statusMessage = StringDecoder.decode(-3003199578261221692L) + session.getValue().lastError;
        return EmptyList.INSTANCE;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Archive url strategy for getArchiveUrl; null means the next resolver is tried.
     */
    public interface UrlResolver {
        String resolve(Channel channel, Programme programme, int offset);
    }

    /**
     * Builds an archive url from the live url by replacing one of three decoded markers with a
     * decoded tag followed by start-duration. start is the programme start plus offset, and
     * duration is the programme length minus offset. For example, start 1000, length 3600 and
     * offset 600 give "1600-3000". A match also sets catchupActive back to true.
     */
    public final class PrefixRewriteResolver implements UrlResolver {
        @Override
        public String resolve(Channel channel, Programme programme, int offset) {
            // This calls getStreamUrl, so a command url costs a session request first, and null
            // there ends this resolver.
            String url = VodSource.this.getStreamUrl(channel);
            if (url != null) {
                long start = (long) programme.startSeconds + offset;
                int duration = programme.getDurationSeconds() - offset;
                if (StringsKt.contains(url, StringDecoder.decode(-3003198676318089532L), false)) {
                    VodSource.this.catchupActive = true;
                    return StringsKt.replace(url, StringDecoder.decode(-3003198706382860604L),
                            StringDecoder.decode(-3003198736447631676L) + start + "-" + duration, false);
                }
                if (StringsKt.contains(url, StringDecoder.decode(-3003198770807370044L), false)) {
                    VodSource.this.catchupActive = true;
                    return StringsKt.replace(url, StringDecoder.decode(-3003198800872141116L),
                            StringDecoder.decode(-3003198830936912188L) + start + "-" + duration, false);
                }
                if (StringsKt.contains(url, StringDecoder.decode(-3003198865296650556L), false)) {
                    VodSource.this.catchupActive = true;
                    return StringsKt.replace(url, StringDecoder.decode(-3003198891066454332L),
                            StringDecoder.decode(-3003198916836258108L) + start + "-" + duration, false);
                }
            }
            return null;
        }
    }

    /**
     * Asks for the archive of the programme's day and of the days 12 hours either side, with
     * duplicate day strings removed, for an entry covering the programme midpoint. For start 1000
     * and length 3600, the midpoint is 2800. The first found url sets catchupActive to false and
     * ends the search.
     */
    public final class EpgArchiveResolver implements UrlResolver {
        @Override
        public String resolve(Channel channel, Programme programme, int offset) {
            long middle = (long) programme.startSeconds + programme.getDurationSeconds() / 2;
            String[] days = new String[3];
            days[0] = TextFormat.formatTime(programme.getStartMillis());
            days[1] = TextFormat.formatTime(programme.getStartMillis() - RandomUtils.hours(12));
            long start = programme.getStartMillis();
            days[2] = TextFormat.formatTime(RandomUtils.hours(12) + start);
            for (String day : CollectionsKt.distinct(Arrays.asList(days))) {
                // A fresh ObjectRef per day keeps one day's result from leaking into the next
                // day's check.
                ObjectRef result = new ObjectRef<>();
                RequestRunner value = VodSource.this.session.getValue();
                Pair[] query = new Pair[4];
                String actionKey = StringDecoder.decode(-3003198410030117180L);
                String action = StringDecoder.decode(-3003198431504953660L);
                query[0] = new Pair<>(actionKey, action);
                String typeKey = StringDecoder.decode(-3003198448684822844L);
                String type = StringDecoder.decode(-3003198478749593916L);
                query[1] = new Pair<>(typeKey, type);
                String channelKey = StringDecoder.decode(-3003198573238874428L);
                String channelId = channel.title;
                // The channel title is sent when present; otherwise the name is sent.
                if (channelId == null) {
                    channelId = channel.name;
                }
                query[2] = new Pair<>(channelKey, channelId);
                String dayKey = StringDecoder.decode(-3003198599008678204L);
                query[3] = new Pair<>(dayKey, day);
                // ResultPresentCheck and ArchiveEntryMatcher share result, so the fetch can see a
                // match as soon as the matcher writes it.
                RequestRunner.fetchItems(value, MapsKt.linkedMapOf(query), 0, 0, 0, new ResultPresentCheck(result),
                        new ArchiveEntryMatcher(middle, VodSource.this, result), null, false, 206);
                Object found = result.element;
                if (found != null) {
                    VodSource.this.catchupActive = false;
                    return (String) found;
                }
            }
            return null;
        }
    }
}
