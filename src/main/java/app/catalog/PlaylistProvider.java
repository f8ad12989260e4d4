/*
 * Serves catalog items fetched with JSON POST requests. requestJson sends a body holding a session
 * value cut from the playlist URL, a fixed field, and any extra parameters. With no parent item,
 * loadChildren turns the root reply into deferred groups, named sections of deferred children, and
 * a cursor template for later pages. With a parent, loadItems reads the request parameters saved
 * in the parent's extras and returns shows and further deferred groups. PathResolver, handed out
 * as the page loader, fills a key into the saved cursor and calls loadItems.
 */
package app.catalog;

import app.channels.Channel;
import app.channels.GroupKind;
import app.json.JsonArrayHelper;
import app.events.ChannelBrowser;
import app.net.UrlBuilder;
import app.json.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import app.launch.BaseSource;
import strings.StringDecoder;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistProvider extends BaseSource implements DeferredProvider {
    /**
     * Endpoint for requests. It starts null, is set from a field of the root reply, and from then
     * on is used instead of the address cut from the playlist URL.
     */
    public String baseUrl;
    /**
     * Created once in the constructor and returned by getPageLoader.
     */
    public final kotlin.jvm.functions.Function2<String, Integer, List<CatalogItem>> childLoader;
    /**
     * Cursor template taken from the paging object of a root reply. It stays null until a root
     * load finds one and is kept by later loads that lack it.
     */
    public String nextCursor;

    static {
        StringDecoder.decode(-3003211930587164988L);
    }

    public PlaylistProvider() {
        this.childLoader = new PathResolver();
    }

    // Bit 1 of the mask drops the parent item, bit 4 drops the query.
    public static List loadItems(PlaylistProvider provider, CatalogItem parent, ChannelBrowser.LoadProgress loadProgress, String query, int mask) {
        try {
            // PathResolver passes mask 3, which clears the parent and keeps the query;
            // loadChildren passes mask 4, which clears the query and keeps the parent.
            if ((mask & 1) != 0) {
                parent = null;
            }
            if ((mask & 4) != 0) {
                query = null;
            }
            Objects.requireNonNull(provider);
            Map params;
            // Without a query, the parameters come from one fixed field of the parent's extras,
            // where both loadItems and loadChildren store them. No parent or no extras gives an
            // empty list.
            if (query == null) {
                if (parent == null) {
                    return kotlin.collections.EmptyList.INSTANCE;
                }
                String extraJson = parent.extrasJson;
                if (extraJson == null) {
                    return kotlin.collections.EmptyList.INSTANCE;
                }
                Object stored = JsonArrayHelper.parseJsonMap(extraJson).get(StringDecoder.decode(-3003211398011220284L));
                // The stored value may be a nested object or plain JSON text, as loadChildren
                // writes both; toString turns either into text for parseJsonMap.
                params = JsonArrayHelper.parseJsonMap(stored != null ? stored.toString() : null);
            } else {
                params = JsonArrayHelper.parseJsonMap(query);
            }
            // Empty parameters count as none, so no request is sent and the result is empty.
            if (params.isEmpty()) {
                params = null;
            }
            List result;
            if (params == null) {
                result = kotlin.collections.EmptyList.INSTANCE;
            } else {
                ArrayList<CatalogItem> items = new ArrayList<>();
                kotlin.Pair[] pairs = new kotlin.Pair[2];
                pairs[0] = new kotlin.Pair<>(StringDecoder.decode(-3003211415191089468L), 0);
                pairs[1] = new kotlin.Pair<>(StringDecoder.decode(-3003211445255860540L), 200);
                // Two fixed fields with values 0 and 200 are merged after the saved parameters.
                // MapsKt.plus lets the later map win on a clash, so these fixed values replace any
                // saved ones with the same keys.
                JSONObject root = provider.requestJson(kotlin.collections.MapsKt.plus(params, kotlin.collections.MapsKt.mapOf(pairs)));
                // A null from requestJson, meaning no endpoint or an unusable reply, gives an
                // empty list.
                if (root == null) {
                    result = kotlin.collections.EmptyList.INSTANCE;
                } else {
                    JSONArray arr = root.optJSONArray(StringDecoder.decode(-3003211471025664316L));
                    if (arr != null && arr.length() > 0) {
                        Iterator iterator = ((Iterable) RangesKt.until(0, arr.length())).iterator();
                        while (iterator.hasNext()) {
                            JSONObject obj = arr.getJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
                            // getString throws when the kind field is missing, and rethrow ends
                            // the whole load.
                            String kind = obj.getString(StringDecoder.decode(-3003211496795468092L));
                            boolean isShow = Intrinsics.areEqual(kind, StringDecoder.decode(-3003211518270304572L));
                            boolean isDeferred = Intrinsics.areEqual(kind, StringDecoder.decode(-3003211548335075644L));
                            // Entries whose kind matches neither fixed value are skipped.
                            if (!isShow && !isDeferred) {
                                continue;
                            }
                            // Each kept entry becomes a child of the given parent, either a Show
                            // or a DeferredGroup that can be opened later.
                            CatalogItem item = new CatalogItem(parent, isShow ? GroupKind.Show : GroupKind.DeferredGroup);
                            String title = obj.getString(StringDecoder.decode(-3003211599874683196L));
                            StringDecoder.decode(-3003211625644486972L);
                            item.setTitle(title);
                            item.record.posterUrl = JsonUtils.optStringField(-3003211733018669372L, obj);
                            item.url = JsonUtils.optStringField(-3003211750198538556L, obj);
                            item.record.year = obj.optInt(StringDecoder.decode(-3003211767378407740L));
                            // Only deferred entries get extras. Their nested parameters are
                            // wrapped under a fixed key, so a later loadChildren on that item
                            // feeds them back into loadItems.
                            if (isDeferred) {
                                JSONObject wrapper = new JSONObject();
                                String wrapperKey = StringDecoder.decode(-3003211788853244220L);
                                JSONObject nested = obj.optJSONObject(StringDecoder.decode(-3003211806033113404L));
                                wrapper.put(wrapperKey, JsonArrayHelper.parseJsonMap(nested != null ? nested.toString() : null));
                                item.extrasJson = wrapper.toString();
                            }
                            item.record.description = JsonUtils.optStringField(-3003211840392851772L, obj);
                            item.record.duration = obj.optInt(StringDecoder.decode(-3003211891932459324L));
                            items.add(item);
                        }
                    }
                    // The list is returned even when the array was missing or empty, so the caller
                    // then gets an empty mutable list.
                    result = items;
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getStreamUrl(Channel channel) {
        // Returns null for every channel.
        StringDecoder.decode(-3003210092341162300L);
        return null;
    }

    @Override
    public List<CatalogItem> loadChildren(CatalogItem catalogItem, ChannelBrowser.LoadProgress loadProgress) {
        try {
            StringDecoder.decode(-3003210169650573628L);
            List<CatalogItem> result;
            // A null item stands for the root level.
            if (catalogItem == null) {
                JSONObject root = requestJson(kotlin.collections.MapsKt.emptyMap());
                if (root == null) {
                    result = kotlin.collections.EmptyList.INSTANCE;
                } else if (root.has(StringDecoder.decode(-3003210268434821436L))
                        && Intrinsics.areEqual(root.opt(StringDecoder.decode(-3003210289909657916L)), StringDecoder.decode(-3003210311384494396L))) {
                    // A reply that carries one fixed field with a fixed value is treated as an
                    // error. A message made of a fixed prefix and the reply's message field, or a
                    // fixed fallback, goes to the progress log, and no items are returned;
                    // loadProgress must be non-null on this path.
                    Queue<String> queue = loadProgress.log;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(-3003210337154298172L));
                    Object messageValue = root.opt(StringDecoder.decode(-3003210367219069244L));
                    sb.append(messageValue != null ? messageValue : StringDecoder.decode(-3003210418758676796L));
                    queue.add(sb.toString());
                    result = kotlin.collections.EmptyList.INSTANCE;
                } else {
                    ArrayList<CatalogItem> items = new ArrayList<>();
                    String mainTitle = JsonUtils.optStringField(-3003210453118415164L, root);
                    // A new endpoint from the reply is stored and used by every later request.
                    if (mainTitle != null) {
                        baseUrl = mainTitle;
                    }

                    JSONArray arr = root.optJSONArray(StringDecoder.decode(-3003210470298284348L));
                    if (arr != null) {
                        Iterator iterator = ((Iterable) RangesKt.until(0, arr.length())).iterator();
                        while (iterator.hasNext()) {
                            JSONObject obj = arr.getJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
                            String title = JsonUtils.optStringField(-3003210496068088124L, obj);
                            // An entry needs both a title and a nested object. Two fixed keys are
                            // removed from that object before the rest is saved as the item's
                            // request parameters.
                            if (title != null) {
                                JSONObject extra = obj.optJSONObject(StringDecoder.decode(-3003210521837891900L));
                                if (extra != null) {
                                    StringDecoder.decode(-3003210556197630268L);
                                    extra.remove(StringDecoder.decode(-3003210758061093180L));
                                    extra.remove(StringDecoder.decode(-3003210788125864252L));

                                    // Top-level deferred groups have no parent.
                                    CatalogItem item = new CatalogItem(null, GroupKind.DeferredGroup);
                                    item.setTitle(title);

                                    JSONObject wrapper = new JSONObject();
                                    wrapper.put(StringDecoder.decode(-3003210813895668028L), JsonArrayHelper.parseJsonMap(extra.toString()));
                                    item.extrasJson = wrapper.toString();
                                    items.add(item);
                                }
                            }
                        }
                    }

                    JSONObject extra = root.optJSONObject(StringDecoder.decode(-3003210831075537212L));
                    if (extra != null) {
                        JSONArray sections = extra.optJSONArray(StringDecoder.decode(-3003210869730242876L));
                        if (sections != null) {
                            StringDecoder.decode(-3003210904089981244L);
                            // LinkedHashMap keeps sections and entries in reply order. A repeated
                            // section name replaces the earlier section but keeps its first
                            // position, and a repeated entry title keeps only the last data.
                            LinkedHashMap<String, LinkedHashMap<String, String>> groups = new LinkedHashMap<>();
                            Iterator iterator = ((Iterable) RangesKt.until(0, sections.length())).iterator();

                            while (iterator.hasNext()) {
                                int index = ((kotlin.collections.IntIterator) iterator).nextInt();
                                LinkedHashMap<String, String> section = new LinkedHashMap<>();
                                JSONObject sectionObj = sections.getJSONObject(index);
                                String sectionName = JsonUtils.optStringField(-3003211007169196348L, sectionObj);
                                // Sections without a name are skipped, as are entries without a
                                // title or data object, and sections left with no entries are
                                // dropped.
                                if (sectionName == null) continue;

                                JSONArray entries = sectionObj.optJSONArray(StringDecoder.decode(-3003211032939000124L));
                                if (entries != null) {
                                    StringDecoder.decode(-3003211058708803900L);
                                    Iterator iterator2 = ((Iterable) RangesKt.until(0, entries.length())).iterator();

                                    while (iterator2.hasNext()) {
                                        JSONObject entry = entries.getJSONObject(((kotlin.collections.IntIterator) iterator2).nextInt());
                                        String entryTitle = JsonUtils.optStringField(-3003211153198084412L, entry);
                                        JSONObject entryData = entry.optJSONObject(StringDecoder.decode(-3003211178967888188L));
                                        // The entry's data object is kept as its JSON text.
                                        String trimmed = AppUtils.trimToNull(entryData != null ? entryData.toString() : null);
                                        if (entryTitle != null && trimmed != null) {
                                            section.put(entryTitle, trimmed);
                                        }
                                    }
                                }

                                if (!section.isEmpty()) {
                                    groups.put(sectionName, section);
                                }
                            }

                            // Each section becomes a Group item holding its entries as
                            // DeferredGroup children; only the group itself is added to the
                            // top-level list.
                            for (Map.Entry<String, LinkedHashMap<String, String>> groupEntry : groups.entrySet()) {
                                CatalogItem group = new CatalogItem(null, GroupKind.Group);
                                group.setTitle(groupEntry.getKey());
                                items.add(group);
                                for (Map.Entry<String, String> childEntry : groupEntry.getValue().entrySet()) {
                                    CatalogItem child = new CatalogItem(group, GroupKind.DeferredGroup);
                                    child.setTitle(childEntry.getKey());

                                    JSONObject wrapper = new JSONObject();
                                    // The value here is JSON text rather than a map. loadItems
                                    // calls toString on what it finds, so both forms are read back
                                    // through parseJsonMap.
                                    wrapper.put(StringDecoder.decode(-3003211213327626556L), childEntry.getValue());
                                    child.extrasJson = wrapper.toString();
                                    group.children.add(child);
                                }
                            }
                        }

                        JSONObject paging = extra.optJSONObject(StringDecoder.decode(-3003211230507495740L));
                        if (paging != null) {
                            StringDecoder.decode(-3003211260572266812L);
                            JSONObject next = paging.optJSONObject(StringDecoder.decode(-3003211363651481916L));
                            // Only a non-blank next object replaces the cursor; its JSON text
                            // becomes the template that PathResolver fills in.
                            String nextValue = AppUtils.trimToNull(next != null ? next.toString() : null);
                            if (nextValue != null) {
                                nextCursor = nextValue;
                            }
                        }
                    }

                    result = items;
                }
            } else {
                // A child item without extras yields nothing; otherwise its saved parameters are
                // loaded, with the query cleared by mask 4.
                result = catalogItem.extrasJson == null
                    ? kotlin.collections.EmptyList.INSTANCE
                    : loadItems(this, catalogItem, loadProgress, null, 4);
            }

            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Posts a JSON body and returns the parsed reply. It returns null when no endpoint is known,
     * when the reply is blank, or when the reply does not start with a fixed prefix.
     */
    public final JSONObject requestJson(Map<String, ? extends Object> extraParams) throws JSONException {
        String base = baseUrl;
        // Without a stored endpoint, the text after a fixed marker in the playlist URL is used; if
        // the marker is absent, the whole URL is used.
        if (base == null) {
            String name = getPlaylist().url;
            base = AppUtils.trimToNull(name != null ? kotlin.text.StringsKt.substringAfter(name, StringDecoder.decode(-3003210161060639036L), name) : null);
        }

        if (base == null) {
            return null;
        }

        JSONObject body = new JSONObject();
        String sessionValue = StringDecoder.decode(-3003210186830442812L);
        String name = getPlaylist().url;
        String session = null;
        String tail = null;

        // The session is the part of the playlist URL after one fixed marker and before another;
        // each step falls back to the whole remaining text when its marker is absent.
        if (name != null && (tail = kotlin.text.StringsKt.substringAfter(name, StringDecoder.decode(-3003210126700900668L), name)) != null) {
            session = kotlin.text.StringsKt.substringBefore(tail, StringDecoder.decode(-3003210152470704444L), tail);
        }

        // A blank session is stored as null, and JSONObject.put with a null value removes the key,
        // so the field is left out.
        body.put(sessionValue, AppUtils.trimToNull(session));
        body.put(StringDecoder.decode(-3003210204010311996L), StringDecoder.decode(-3003210221190181180L));

        for (Map.Entry<String, ? extends Object> entry : extraParams.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Integer and Long values keep their numeric type. Anything else is sent as its string
            // form, so values must not be null.
            if (value instanceof Integer) {
                body.put(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                body.put(key, ((Number) value).longValue());
            } else {
                body.put(key, value.toString());
            }
        }

        String response = AppUtils.trimToNull(UrlBuilder.post(UrlBuilder.INSTANCE, base, null, body.toString(), null, null, null, false, 122));
        if (response != null
            && kotlin.text.StringsKt.startsWith(response, StringDecoder.decode(-3003210259844886844L), false)) {
            // Only a reply that starts with the fixed prefix is parsed; a parse failure there
            // passes to the caller as a JSONException.
            return new JSONObject(response);
        }

        return null;
    }

    @Override
    public kotlin.jvm.functions.Function2<String, Integer, List<CatalogItem>> getPageLoader() {
        return childLoader;
    }

    @Override
    public List<Channel> loadChannels() {
        // Produces catalog items only, so the channel list is always empty.
        return kotlin.collections.EmptyList.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Loads a further page by putting the key into the stored cursor template.
    private final class PathResolver extends kotlin.jvm.internal.Lambda<List<CatalogItem>> implements kotlin.jvm.functions.Function2<String, Integer, List<CatalogItem>> {
        PathResolver() {
            super(2);
        }

        @Override
        public List<CatalogItem> invoke(String key, Integer ignored) {
            StringDecoder.decode(-3003210032211620156L);
            PlaylistProvider provider = PlaylistProvider.this;
            String cursorTemplate = provider.nextCursor;
            // Without a saved cursor there is no further page, and an empty list is returned.
            if (cursorTemplate != null) {
                // Each occurrence of a fixed placeholder in the template is replaced by the key,
                // ignoring case. Mask 3 passes no parent, so the loaded items have no parent item.
                return loadItems(provider,
                    null, null,
                    kotlin.text.StringsKt.replace(cursorTemplate, StringDecoder.decode(-3003210040801554748L), key, true),
                    3);
            } else
                return kotlin.collections.EmptyList.INSTANCE;
        }
    }
}
