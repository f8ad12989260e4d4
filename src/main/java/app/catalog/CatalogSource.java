/*
 * Builds request URLs from decoded string pieces, fetches JSON listing pages through UrlBuilder,
 * and turns them into catalog entries or live channels. loadChildren walks pages 1 to 4 plus one
 * extra URL, stops at the first unusable answer, and groups show entries under one parent per
 * group name, returned sorted by NameComparator. loadChannels walks pages 1 to 4, retries each
 * page with a parameterised request, and builds one Channel per new id with at most one
 * synthesized program and a shared category. Both lean on formatUrl, buildUrl and normalizeUrl, on
 * the offset in AppGlobals.timeOffset, and on the adult-mode flag cached in
 * LocaleHelper.cachedRtl.
 */
package app.catalog;

import android.text.Html;

import app.settings.AppSettings2;
import app.core.LocaleHelper;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.GroupKind;
import app.launch.BaseSource;
import app.launch.ChannelCategory;
import app.vod.parse.CatalogItem;
import app.events.ChannelBrowser;
import app.util.AppUtils;
import app.json.JsonUtils;
import app.text.StringConcat;
import kotlin.ranges.IntRange;
import app.util.RandomUtils;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.common.AppGlobals;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import app.net.UrlBuilder;
import kotlin.Pair;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.epg.EventRecord;
import programs.ListMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CatalogSource extends BaseSource {
    /**
     * Joins decoded pieces in a fixed order. z picks one of two middle pieces, a non-null str is
     * added with a trailing '.', and a null str is replaced by a decoded default. str2 always
     * comes last, so callers put the path there.
     */
    public final String formatUrl(boolean z, String str, String str2) {
        return StringDecoder.decode(-3003176565826449724L) + StringDecoder.decode(z ? -3003176587301286204L : -3003176595891220796L) + StringDecoder.decode(-3003176600186188092L) + (str != null ? str + '.' : StringDecoder.decode(-3003176617366057276L)) + StringDecoder.decode(-3003176621661024572L) + str2;
    }

    /**
     * Default-argument bridge for formatUrl, where each bit of i resets one argument. Bit 1 forces
     * z to false, bit 2 forces str to null, and bit 4 swaps str2 for a decoded default. For
     * example, buildUrl(this, true, null, p, 2) keeps z = true and p and passes str = null, while
     * mask 4 keeps z and str and replaces the null str2.
     */
    public static String buildUrl(CatalogSource catalogSource, boolean z, String str, String str2, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            str2 = StringDecoder.decode(-3003176673200632124L);
        }
        return catalogSource.formatUrl(z, str, str2);
    }

    /**
     * Returns null whenever AppUtils.trimToNull gives null. Otherwise it checks the trimmed text
     * against two decoded prefixes in turn and, on the first match, prepends a piece through
     * StringConcat. Text matching neither prefix comes back trimmed but otherwise unchanged.
     */
    public final String normalizeUrl(String str) {
        String strTrimToNull = AppUtils.trimToNull(str);
        if (strTrimToNull == null) {
            return null;
        }
        return StringsKt.startsWith(strTrimToNull, StringDecoder.decode(-3003179091267219772L), false)
                ? StringConcat.concat(-3003179104152121660L, new StringBuilder(), strTrimToNull)
                : StringsKt.startsWith(strTrimToNull, StringDecoder.decode(-3003179129921925436L), false) ? StringConcat.concat(-3003179138511860028L, new StringBuilder(), strTrimToNull) : strTrimToNull;
    }

    @Override
    public int getMaxConnections() {
        return 10;
    }

    @Override
    public int getReloadInterval() {
        return 9;
    }

    @Override
    public boolean hasCatchup() {
        return true;
    }

    @Override
    public String preferredFormat(Channel channel) {
        return StringDecoder.decode(-3003176226524033340L);
    }

    @Override
    public String referer(Channel channel) {
        // The decoded value is discarded; the referer handed back is the channel's icon URL, which
        // loadChannels builds from buildUrl.
        StringDecoder.decode(-3003179220116238652L);
        return channel.icon;
    }

    /**
     * Any exception ends the whole load through sneakyThrow, so callers get either the full sorted
     * group list or an unchecked rethrow, never a partial list.
     */
    @Override
    public List<CatalogItem> loadChildren(CatalogItem parent, ChannelBrowser.LoadProgress loadProgress) {
        try {
            StringDecoder.decode(-3003179254475977020L);
            // Group title maps to its parent Group item, so each distinct title yields exactly one
            // parent however many pages mention it.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // Kotlin ranges are inclusive, so this yields pages 1, 2, 3 and 4. Together with the
            // URL appended below, five requests are made in order at most.
            Iterable<Integer> until = new IntRange(1, 4);
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
            Iterator<Integer> it = until.iterator();
            while (it.hasNext()) {
                // Each page URL uses z = true with the default str (mask 2), and str2 is a decoded
                // prefix followed by the page number.
                arrayList.add(buildUrl(this, true, null, StringDecoder.decode(-3003179271655846204L) + ((IntIterator) it).nextInt(), 2));
            }
            for (String str : (ArrayList<String>) CollectionsKt.plus(arrayList, buildUrl(this, true, null, StringDecoder.decode(-3003179413389766972L), 2))) {
                // Mask 60 leaves only the URL, the single-entry map and the first boolean
                // explicit; the rest fall back to UrlBuilder defaults.
                String strTrimToNull = AppUtils.trimToNull(UrlBuilder.build$default(UrlBuilder.INSTANCE, str, Collections.singletonMap(StringDecoder.decode(-3003179550828720444L), StringDecoder.decode(-3003179580893491516L)), false, null, null, false, 60));
                if (strTrimToNull == null || !StringsKt.startsWith(strTrimToNull, StringDecoder.decode(-3003179653907935548L), false)) {
                    // break, not continue: the first empty or non-matching answer skips every
                    // remaining page, including the extra URL. Groups gathered from earlier pages
                    // are still returned.
                    break;
                }
                // A page without this array adds nothing, but the loop moves on to the next URL.
                JSONArray jSONArrayOptJSONArray = new JSONObject(strTrimToNull).optJSONArray(StringDecoder.decode(-3003179662497870140L));
                if (jSONArrayOptJSONArray != null) {
                    int length = jSONArrayOptJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObjectJsonObj = jSONArrayOptJSONArray.getJSONObject(i);
                        String strOptString = JsonUtils.optString(-3003179683972706620L, jSONObjectJsonObj);
                        if (strOptString != null) {
                            String strOptString2 = JsonUtils.optString(-3003179709742510396L, jSONObjectJsonObj);
                            String strOptString3 = JsonUtils.optString(-3003179731217346876L, jSONObjectJsonObj);
                            // Entries missing the title field or the group-name field are skipped
                            // without error.
                            if (strOptString3 != null) {
                                String strOptString4 = JsonUtils.optString(-3003179769872052540L, jSONObjectJsonObj);
                                String strOptString5 = JsonUtils.optString(-3003179799936823612L, jSONObjectJsonObj);
                                if (strOptString5 == null) {
                                    // The subtitle falls back to a second field when the first is
                                    // absent.
                                    strOptString5 = JsonUtils.optString(-3003179842886496572L, jSONObjectJsonObj);
                                }
                                String strOptString6 = jSONObjectJsonObj.optString(StringDecoder.decode(-3003179877246234940L));
                                if (strOptString6 != null) {
                                    StringDecoder.decode(-3003179894426104124L);
                                    int iOptInt = jSONObjectJsonObj.optInt(StringDecoder.decode(-3003180040454992188L), 0);
                                    Object obj = linkedHashMap.get(strOptString3);
                                    // Only the first entry of a group sets the parent's subtitle,
                                    // passed through normalizeUrl; later entries in the same group
                                    // leave it unchanged.
                                    if (obj == null) {
                                        CatalogItem catalogItem = new CatalogItem(null, GroupKind.Group);
                                        catalogItem.setTitle(strOptString3);
                                        if (strOptString4 != null) {
                                            catalogItem.record.subtitle = normalizeUrl(strOptString4);
                                        }
                                        linkedHashMap.put(strOptString3, catalogItem);
                                        obj = catalogItem;
                                    }
                                    CatalogItem catalogItem2 = (CatalogItem) obj;
                                    CatalogItem catalogItem3 = new CatalogItem(catalogItem2, GroupKind.Show);
                                    catalogItem3.setTitle(strOptString);
                                    if (strOptString2 != null) {
                                        catalogItem3.record.tags = Collections.singletonList(strOptString2);
                                    }
                                    catalogItem3.record.subtitle = strOptString5;
                                    catalogItem3.url = strOptString6;
                                    // The value is in seconds. The 1000L literal makes the product
                                    // a long, because an int product overflows beyond about
                                    // 2147483 seconds (2147483 * 1000 is close to
                                    // Integer.MAX_VALUE). The year is read with Calendar in the
                                    // default time zone.
                                    if (iOptInt > 0) {
                                        catalogItem3.record.releaseDate = iOptInt;
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(iOptInt * 1000L);
                                        catalogItem3.record.year = calendar.get(1);
                                    }
                                    catalogItem2.children.add(catalogItem3);
                                }
                            }
                        }
                    }
                }
            }
            // Only the parents are returned, each holding its Show children in page order.
            return CollectionsKt.sortedWith(linkedHashMap.values(), new NameComparator<>());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<Channel> loadChannels() {
        // Category id maps to one shared CategoryItem, so channels with the same category reuse
        // one instance.
        HashMap map = new HashMap(10);
        // Channel id maps to its Channel. Insertion order makes the result follow first-seen order
        // across pages.
        LinkedHashMap linkedHashMap = new LinkedHashMap(100);
        Iterator<Integer> it = new IntRange(1, 4).iterator();
        while (it.hasNext()) {
            int iNextInt = ((IntIterator) it).nextInt();
            // Holds the current item's id. It is cleared after each handled item, so an item with
            // no id field sees null here and is not given the previous item's id.
            String str = null;
            // One try per page: any exception, including a JSON or number parse error, is logged
            // and the next page is tried. Channels already collected stay in the map.
            try {
                String strConcat;
                // The suffix depends on the adult-mode flag only when Options is enabled. The flag
                // is read from settings once and then cached in LocaleHelper.cachedRtl.
                if (AppSettings2.options.isEnabled()) {
                    Boolean adultMode = LocaleHelper.cachedRtl;
                    boolean booleanValue;
                    if (adultMode != null) {
                        booleanValue = adultMode;
                    } else {
                        booleanValue = AppSettings2.childModeEnabled.getBoolean(false);
                        LocaleHelper.cachedRtl = booleanValue;
                    }
                    strConcat = booleanValue ? StringDecoder.decode(-3003176677495599420L) : StringDecoder.decode(-3003176686085534012L);
                } else {
                    strConcat = StringDecoder.decode(-3003176677495599420L);
                }
                UrlBuilder urlBuilder = UrlBuilder.INSTANCE;
                // The primary request uses z = false with an explicit str, and str2 is built as
                // piece + page number + piece + suffix. With Options disabled, the suffix is the
                // same piece as when the flag is true.
                String strFormatUrl = formatUrl(false, StringDecoder.decode(-3003176694675468604L), StringDecoder.decode(-3003176716150305084L) + iNextInt + StringDecoder.decode(-3003176793459716412L) + strConcat);
                Map mapSingletonMap = Collections.singletonMap(StringDecoder.decode(-3003176827819454780L), StringDecoder.decode(-3003176857884225852L));
                String strBuildUrl = AppUtils.trimToNull(UrlBuilder.build$default(urlBuilder, strFormatUrl, mapSingletonMap, false, null, null, false, 60));
                // Falls back to a request with query parameters when the first answer is unusable.
                if (strBuildUrl == null || !StringsKt.startsWith(strBuildUrl, StringDecoder.decode(-3003176930898669884L), false)) {
                    // The fallback goes to a z = true path and carries the page number as the
                    // second query pair. Mask 118 leaves only the URL and the pair map explicit.
                    String strBuildUrl2 = buildUrl(this, true, null, StringDecoder.decode(-3003176939488604476L), 2);
                    Pair[] pairArr = new Pair[3];
                    pairArr[0] = new Pair(StringDecoder.decode(-3003177042567819580L), StringDecoder.decode(-3003177059747688764L));
                    pairArr[1] = new Pair(StringDecoder.decode(-3003177094107427132L), String.valueOf(iNextInt));
                    pairArr[2] = new Pair(StringDecoder.decode(-3003177115582263612L), StringDecoder.decode(-3003177145647034684L));
                    strBuildUrl = AppUtils.trimToNull(UrlBuilder.buildWithParams$default(urlBuilder, strBuildUrl2, null, null, MapsKt.mapOf(pairArr), null, null, false, 118));
                }
                // When both requests give nothing, the page is skipped quietly.
                if (strBuildUrl != null) {
                    JSONObject jSONObject = new JSONObject(strBuildUrl);
                    JSONArray jSONArrayOptJSONArray = null;
                    // The item array sits either directly under one key or inside an object under
                    // another. Any other shape leaves it null and the page adds nothing.
                    if (jSONObject.has(StringDecoder.decode(-3003177158531936572L))) {
                        jSONArrayOptJSONArray = jSONObject.optJSONArray(StringDecoder.decode(-3003177192891674940L));
                    } else if (jSONObject.has(StringDecoder.decode(-3003177227251413308L))) {
                        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject(StringDecoder.decode(-3003177270201086268L));
                        if (jSONObjectOptJSONObject != null) {
                            jSONArrayOptJSONArray = jSONObjectOptJSONObject.optJSONArray(StringDecoder.decode(-3003177313150759228L));
                        } else {
                            jSONArrayOptJSONArray = null;
                        }
                    }
                    if (jSONArrayOptJSONArray != null) {
                        int length = jSONArrayOptJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject itemJsonObj = jSONArrayOptJSONArray.getJSONObject(i);
                            JSONObject jSONObjectOptJSONObject2 = itemJsonObj.optJSONObject(StringDecoder.decode(-3003177347510497596L));
                            // The id is taken from a direct field if present. Otherwise the nested
                            // object supplies it from its first field, then from its second if the
                            // first is blank.
                            if (itemJsonObj.has(StringDecoder.decode(-3003177386165203260L))) {
                                str = itemJsonObj.optString(StringDecoder.decode(-3003177437704810812L));
                            } else if (jSONObjectOptJSONObject2 != null) {
                                str = AppUtils.trimToNull(jSONObjectOptJSONObject2.optString(StringDecoder.decode(-3003177489244418364L)));
                                if (str == null) {
                                    str = AppUtils.trimToNull(jSONObjectOptJSONObject2.optString(StringDecoder.decode(-3003177527899124028L)));
                                }
                            }
                            String channelId = AppUtils.trimToNull(str);
                            if (channelId == null) {
                                // The first item without a usable id ends this page; later items
                                // on it are not read.
                                break;
                            }
                            // Duplicate ids, within a page or across pages, keep the first
                            // Channel, and later copies are ignored entirely.
                            if (!linkedHashMap.containsKey(channelId)) {
                                // The display name comes from whichever of two fields the item
                                // has, defaulting to the id.
                                String strName = itemJsonObj.has(StringDecoder.decode(-3003177540784025916L)) ? itemJsonObj.optString(StringDecoder.decode(-3003177557963895100L), channelId) : itemJsonObj.optString(StringDecoder.decode(-3003177575143764284L), channelId);
                                Channel channel2 = new Channel();
                                // The Channel's stored id is a decoded prefix plus the raw id, but
                                // the raw id keys the map and the EventRecord.
                                String strId = StringDecoder.decode(-3003177600913568060L) + channelId;
                                StringDecoder.decode(-3003177643863241020L);
                                channel2.setName(strId, strName);
                                channel2.code = strName;
                                channel2.setExtra(StringDecoder.decode(-3003177665338077500L), AppUtils.trimToNull(itemJsonObj.optString(StringDecoder.decode(-3003177682517946684L))));
                                // An item takes one of three shapes. With this nested object it
                                // gets a program and an icon from that object. Without it, if it
                                // has the other key, it gets a program from item fields. Otherwise
                                // it gets only an icon built from the id.
                                JSONObject jSONObjectOptJSONObject3 = itemJsonObj.optJSONObject(StringDecoder.decode(-3003177699697815868L));
                                if (jSONObjectOptJSONObject3 != null) {
                                    String strTrimToNull = AppUtils.trimToNull(jSONObjectOptJSONObject3.optString(StringDecoder.decode(-3003177734057554236L)));
                                    String strOptString3 = jSONObjectOptJSONObject3.optString(StringDecoder.decode(-3003177759827358012L));
                                    // A URL is accepted only when it contains "://" and starts
                                    // with "http"; otherwise channel.url is left as the Channel
                                    // default.
                                    if (strOptString3 != null && !StringsKt.isBlank(strOptString3) && (StringsKt.contains(strOptString3, "://", false) && StringsKt.startsWith(strOptString3, "http", false))) {
                                        String strTrimToNull2 = AppUtils.trimToNull(strOptString3);
                                        if (strTrimToNull2 != null) {
                                            channel2.url = strTrimToNull2;
                                        }
                                    }
                                    String strOptString4 = jSONObjectOptJSONObject3.optString(StringDecoder.decode(-3003177777007227196L), strName);
                                    String strTrimToNull3 = AppUtils.trimToNull(itemJsonObj.optString(StringDecoder.decode(-3003177802777030972L)));
                                    // One decoded sentinel value is treated the same as a missing
                                    // start time.
                                    if (Intrinsics.areEqual(strTrimToNull3, StringDecoder.decode(-3003177880086442300L))) {
                                        strTrimToNull3 = null;
                                    }
                                    if (strTrimToNull3 == null) {
                                        // A missing start time becomes now, corrected by
                                        // AppGlobals.timeOffset, in whole seconds. For example,
                                        // with an offset of 5000 ms, it is five seconds after the
                                        // device clock.
                                        strTrimToNull3 = String.valueOf((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000));
                                    }
                                    // parseInt throws NumberFormatException on non-numeric text,
                                    // and the catch below then drops the rest of this page.
                                    long startMillis = Integer.parseInt(strTrimToNull3) * 1000L;
                                    String strTrimToNull4 = AppUtils.trimToNull(jSONObjectOptJSONObject3.optString(StringDecoder.decode(-3003177888676376892L)));
                                    if (strTrimToNull4 != null) {
                                        // HTML markup is stripped from the description; if the
                                        // result trims to nothing, the description becomes null.
                                        strTrimToNull4 = AppUtils.trimToNull(Html.fromHtml(strTrimToNull4).toString());
                                    }
                                    // The end time never comes from the feed. It is the
                                    // offset-corrected current time plus
                                    // RandomUtils.hours(8).
                                    long randomMillis = RandomUtils.hours(8);
                                    long currentTimeMillis = System.currentTimeMillis();
                                    EventRecord eventRecord = new EventRecord(startMillis, currentTimeMillis + AppGlobals.timeOffset + randomMillis, channelId);
                                    eventRecord.description = strTrimToNull4;
                                    StringDecoder.decode(-3003177940215984444L);
                                    eventRecord.sortName = strOptString4;
                                    // A subtitle starting with one decoded prefix gets another
                                    // piece prepended, a separate rule from normalizeUrl.
                                    if (strTrimToNull != null && StringsKt.startsWith(strTrimToNull, StringDecoder.decode(-3003177965985788220L), false)) {
                                        strTrimToNull = StringDecoder.decode(-3003177978870690108L) + strTrimToNull;
                                    }
                                    eventRecord.subtitle = strTrimToNull;
                                    JSONArray jSONArrayOptJSONArray2 = jSONObjectOptJSONObject3.optJSONArray(StringDecoder.decode(-3003178004640493884L));
                                    ArrayList arrayList = null;
                                    // The tag list stays null when the array is missing or empty,
                                    // and non-object elements are skipped.
                                    if (jSONArrayOptJSONArray2 != null && jSONArrayOptJSONArray2.length() > 0) {
                                        arrayList = new ArrayList();
                                        int length2 = jSONArrayOptJSONArray2.length();
                                        for (int i2 = 0; i2 < length2; i2++) {
                                            JSONObject jSONObjectOptJSONObject4 = jSONArrayOptJSONArray2.optJSONObject(i2);
                                            if (jSONObjectOptJSONObject4 != null) {
                                                String strOptString5 = jSONObjectOptJSONObject4.optString(StringDecoder.decode(-3003178030410297660L));
                                                arrayList.add(strOptString5 == null ? String.valueOf(i2) : strOptString5);
                                            }
                                        }
                                    }
                                    eventRecord.tags = ListMapper.convert(arrayList);
                                    // Each channel carries exactly one program, the synthesized
                                    // EventRecord.
                                    channel2.programs = Collections.singletonList(eventRecord);
                                    // Mask 4 keeps the explicit str and swaps in the default path.
                                    // The icon is that base plus a piece, an image id from the
                                    // nested object (defaulting to the channel id) and a suffix.
                                    channel2.icon = new StringBuilder()
                                            .append(buildUrl(this, true, StringDecoder.decode(-3003178056180101436L), null, 4))
                                            .append(StringDecoder.decode(-3003178073359970620L))
                                            .append(jSONObjectOptJSONObject3.optString(StringDecoder.decode(-3003178099129774396L), channelId))
                                            .append(StringDecoder.decode(-3003178159259316540L)).toString();
                                } else if (itemJsonObj.has(StringDecoder.decode(-3003178185029120316L))) {
                                    JSONObject jSONObjectOptJSONObject5 = itemJsonObj.optJSONObject(StringDecoder.decode(-3003178219388858684L));
                                    // In this shape, the stream URL comes from the object read at
                                    // the top of the item loop, normalised and then held to the
                                    // same http rule.
                                    String strTrimToNull5 = normalizeUrl(jSONObjectOptJSONObject2 != null ? jSONObjectOptJSONObject2.optString(StringDecoder.decode(-3003178262338531644L)) : null);
                                    if (strTrimToNull5 != null && !StringsKt.isBlank(strTrimToNull5) && (StringsKt.contains(strTrimToNull5, "://", false) && StringsKt.startsWith(strTrimToNull5, "http", false))) {
                                        String strTrimToNull6 = AppUtils.trimToNull(strTrimToNull5);
                                        if (strTrimToNull6 != null) {
                                            channel2.url = strTrimToNull6;
                                        }
                                    }
                                    String strTrimToNull7 = AppUtils.trimToNull(itemJsonObj.optString(StringDecoder.decode(-3003178292403302716L)));
                                    if (Intrinsics.areEqual(strTrimToNull7, StringDecoder.decode(-3003178318173106492L))) {
                                        strTrimToNull7 = null;
                                    }
                                    if (strTrimToNull7 == null) {
                                        strTrimToNull7 = String.valueOf((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000));
                                    }
                                    long startMillis2 = 1000L * Integer.parseInt(strTrimToNull7);
                                    long randomMillis2 = RandomUtils.hours(8);
                                    long currentTimeMillis2 = System.currentTimeMillis();
                                    EventRecord eventRecord2 = new EventRecord(startMillis2, currentTimeMillis2 + AppGlobals.timeOffset + randomMillis2, channelId);
                                    // The program title prefers a field of the second nested
                                    // object and falls back to an item field, defaulting to the
                                    // channel name.
                                    String strTrimToNull8 = AppUtils.trimToNull(jSONObjectOptJSONObject5 != null ? jSONObjectOptJSONObject5.optString(StringDecoder.decode(-3003178326763041084L)) : null);
                                    if (strTrimToNull8 == null) {
                                        strTrimToNull8 = itemJsonObj.optString(StringDecoder.decode(-3003178352532844860L), strName);
                                        StringDecoder.decode(-3003178408367419708L);
                                    }
                                    eventRecord2.sortName = strTrimToNull8;
                                    String strTrimToNull9 = AppUtils.trimToNull(itemJsonObj.optString(StringDecoder.decode(-3003178575871144252L)));
                                    // The subtitle tries two item fields in order, then goes
                                    // through normalizeUrl.
                                    if (strTrimToNull9 == null) {
                                        strTrimToNull9 = AppUtils.trimToNull(itemJsonObj.optString(StringDecoder.decode(-3003178610230882620L)));
                                    }
                                    eventRecord2.subtitle = normalizeUrl(strTrimToNull9);
                                    channel2.programs = Collections.singletonList(eventRecord2);
                                    channel2.icon = new StringBuilder()
                                            .append(buildUrl(this, true, StringDecoder.decode(-3003178640295653692L), null, 4))
                                            .append(StringDecoder.decode(-3003178657475522876L))
                                            .append(itemJsonObj.optString(StringDecoder.decode(-3003178683245326652L), channelId))
                                            .append(StringDecoder.decode(-3003178726194999612L)).toString();
                                } else {
                                    // The bare shape gets no program and no stream URL, only an
                                    // icon derived from the channel id.
                                    channel2.icon = new StringBuilder()
                                            .append(buildUrl(this, true, StringDecoder.decode(-3003178751964803388L), null, 4))
                                            .append(StringDecoder.decode(-3003178769144672572L)).append(channelId)
                                            .append(StringDecoder.decode(-3003178794914476348L)).toString();
                                }
                                String strTrimToNull10;
                                // The category id comes from a direct field or, failing that, from
                                // the first element of an array inside the nested object; both
                                // missing gives null.
                                if (itemJsonObj.has(StringDecoder.decode(-3003178820684280124L))) {
                                    strTrimToNull10 = AppUtils.trimToNull(itemJsonObj.optString(StringDecoder.decode(-3003178842159116604L)));
                                } else if (jSONObjectOptJSONObject3 != null) {
                                    JSONArray jSONArrayOptJSONArray3 = jSONObjectOptJSONObject3.optJSONArray(StringDecoder.decode(-3003178863633953084L));
                                    if (jSONArrayOptJSONArray3 != null && jSONArrayOptJSONArray3.length() > 0) {
                                        JSONObject jSONObjectOptJSONObject6 = jSONArrayOptJSONArray3.optJSONObject(0);
                                        strTrimToNull10 = AppUtils.trimToNull(jSONObjectOptJSONObject6 != null ? jSONObjectOptJSONObject6.optString(StringDecoder.decode(-3003178889403756860L)) : null);
                                    } else {
                                        strTrimToNull10 = null;
                                    }
                                } else {
                                    strTrimToNull10 = null;
                                }
                                // Both values are trimmed from the same text, so a category's id
                                // and its display label are always equal.
                                String strTrimToNull11 = AppUtils.trimToNull(strTrimToNull10);
                                String strTrimToNull12 = AppUtils.trimToNull(strTrimToNull10);
                                CategoryItem categoryItem;
                                // One decoded value is excluded here and falls through to the
                                // generic category.
                                if (strTrimToNull11 != null && strTrimToNull12 != null && !Intrinsics.areEqual(StringDecoder.decode(-3003178915173560636L), strTrimToNull12)) {
                                    Object obj = map.get(strTrimToNull11);
                                    if (obj == null) {
                                        // Every category from the feed is typed
                                        // ChannelCategory.Games and created once per distinct id.
                                        obj = new CategoryItem(ChannelCategory.Games, strTrimToNull11, strTrimToNull12);
                                        map.put(strTrimToNull11, obj);
                                    }
                                    categoryItem = (CategoryItem) obj;
                                } else {
                                    categoryItem = null;
                                }
                                if (categoryItem == null) {
                                    // Channels with no category, or the excluded value, share a
                                    // single Generic item created on first use.
                                    String strGenericKey = StringDecoder.decode(-3003178936648397116L);
                                    Object obj = map.get(strGenericKey);
                                    if (obj == null) {
                                        obj = new CategoryItem(ChannelCategory.Generic, StringDecoder.decode(-3003178988188004668L), StringDecoder.decode(-3003179039727612220L));
                                        map.put(strGenericKey, obj);
                                    }
                                    categoryItem = (CategoryItem) obj;
                                }
                                channel2.category = categoryItem;
                                linkedHashMap.put(channelId, channel2);
                            }
                            // Clears the id so the next item must supply its own.
                            str = null;
                        }
                    }
                }
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
            }
        }
        // Copies the channels out in map insertion order, the order in which each id was first
        // seen.
        int size = linkedHashMap.size();
        ArrayList<Channel> arrayList2 = new ArrayList<>(size);
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList2.add((Channel) entry.getValue());
        }
        return arrayList2;
    }

    // Rethrows checked exceptions (such as JSON parse errors) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast is unchecked and the original Throwable is thrown
        // unchanged. The RuntimeException return type is never produced; it only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
