/*
 * Downloads an M3U playlist, turns its entries into Channel objects, and answers later requests
 * for stream, archive and EPG data from the state gathered while parsing. loadChannels must run
 * first. Its header callback sets catchupSupported, catchupHours, epgUrl, logoUrl and tvgUrl, and
 * its per-entry callback reads logoUrl and can turn catchupSupported on. loadEpg then fetches one
 * JSON document per channel from epgUrl. getStreamUrl and getArchiveUrl substitute the playlist
 * token into each channel's stored url.
 */
package app.catalog;

import android.net.Uri;

import app.common.AppGlobals;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import kotlin.jvm.internal.Intrinsics;
import app.epg.EpgLoader;
import app.epg.LoadContext;
import app.epg.EpgLoader;
import app.epg.EventRecord;
import app.launch.BaseSource;
import app.net.UrlBuilder;
import app.playlist.PlaylistItem;
import app.playlist.PlaylistItem.ItemAttribute;
import strings.StringDecoder;
import app.text.StringConcat;
import app.util.AppUtils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class M3uPlaylistSource extends BaseSource {
    /**
     * Base URL of the per-channel EPG service, taken from the playlist header. When it is null,
     * loadEpg does nothing and hasEpgUrl reports false.
     */
    public String epgUrl;
    /**
     * Prefix from the header that is concatenated with each entry's TVG_LOGO value; when it is
     * null, no channel gets an icon.
     */
    public String logoUrl;
    /**
     * Guide URL from the header, kept only when it does not end in .zip; getTvgUrls returns it as
     * a one-element list.
     */
    public String tvgUrl;
    /**
     * Archive depth in whole hours; it stays 72 unless the header gives a catchup-days or
     * catchup-time value.
     */
    public int catchupHours = 72;
    /**
     * Recomputed from the header on each parse, then turned on by any entry that carries catchup
     * attributes.
     */
    public boolean catchupSupported;

    @Override
    public int getMaxConnections() {
        return 3;
    }

    @Override
    public boolean hasEpgUrl() {
        return this.epgUrl != null;
    }

    @Override
    public boolean hasCatchup() {
        return this.catchupSupported;
    }

    @Override
    public boolean isLoggedIn() {
        // Both the playlist URL and its token must be present; the token is what replaces {KEY} in
        // stream URLs.
        return getPlaylist().url != null && getPlaylist().token != null;
    }

    @Override
    public List<String> getTvgUrls(LoadContext context) {
        String str = this.tvgUrl;
        if (str == null) {
            // Both this empty list and the singletonList below are immutable, so callers cannot
            // add to the result.
            return kotlin.collections.EmptyList.INSTANCE;
        }
        return Collections.singletonList(str);
    }

    @Override
    public void loadEpg(Collection<Channel> collection, LoadContext context, EpgLoader.EpgCallback epgCallback) {
        String str = this.epgUrl;
        if (str == null) {
            return;
        }
        // Only channels with an epgId can be requested, because the id becomes the last path
        // segment of the request.
        ArrayList arrayList = new ArrayList();
        Iterator<Channel> iterator = collection.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Channel) next).epgId != null) {
                arrayList.add(next);
            }
        }
        // One list is reused for every channel and cleared before each request, so whatever the
        // callback keeps a reference to is emptied on the next iteration.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            // The playlist's active flag is checked before each channel; once it turns false, the
            // method returns without loading the remaining channels.
            if (getPlaylist().active) {
                try {
                    arrayList2.clear();
                    // Appends the path segments channel and the epgId to epgUrl, so an epgId of 42
                    // adds /channel/42 to the base path.
                    String response = UrlBuilder.fetch(UrlBuilder.INSTANCE, Uri.parse(str).buildUpon().appendPath("channel").appendPath(((Channel) obj).epgId).toString(), null, false, null, null, false, 62);
                    // A null response skips this channel without calling the callback.
                    if (response == null) {
                        continue;
                    }
                    JSONObject json = new JSONObject(response);
                    // The response is an object whose values are programme objects; their keys are
                    // not used.
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        JSONObject entry = json.optJSONObject(keys.next());
                        if (entry != null) {
                            String title = entry.optString("name");
                            if (title != null) {
                                // time and time_to are in seconds. A missing end is computed as
                                // start plus duration, e.g. time 1000 and duration 1800 give an
                                // end of 2800.
                                int start = entry.optInt("time", 0);
                                int end = entry.optInt("time_to", 0);
                                if (end == 0) {
                                    end = entry.optInt("duration", 0) + start;
                                }
                                String description = entry.optString("descr");
                                // Entries whose start or end is still 0 after the fallback are
                                // dropped.
                                if (start != 0 && end != 0) {
                                    // times arrive in seconds
                                    EventRecord event = new EventRecord(start * 1000L, 1000L * end, ((Channel) obj).name);
                                    event.title = title;
                                    event.description = description;
                                    arrayList2.add(event);
                                }
                            }
                        }
                    }
                    ((EpgLoader.EpgCallback) epgCallback).onLoaded((Channel) obj, arrayList2);
                } catch (Exception ignored) {
                }
            } else {
                return;
            }
        }
    }

    @Override
    public List<Channel> loadChannels() {
        try {
            UrlBuilder urlBuilder = UrlBuilder.INSTANCE;
            String str = getPlaylist().url;
            // Without a playlist URL there is nothing to fetch, so an empty mutable list is
            // returned.
            if (str == null) {
                return new ArrayList();
            }
            String playlist = UrlBuilder.fetch(urlBuilder, String.valueOf(buildPlaylistUri(str)), null, false, null, null, false, 62);
            // Content that does not start with #EXTM3U is not treated as a playlist and gives an
            // empty list; the test is case-sensitive because ignoreCase is false.
            if (playlist == null || !kotlin.text.StringsKt.startsWith(playlist, "#EXTM3U", false)) {
                return new ArrayList();
            }
            // map is passed to buildCategory for every entry, and arrayList collects channels in
            // playlist order; both are captured by the local handler classes below.
            final HashMap map = new HashMap();
            final ArrayList arrayList = new ArrayList();

            // Reads the playlist header attributes
            final class HeaderHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                @Override
                public Object invoke(Object obj) {
                    Map headers = (Map) obj;
                    // Catchup is on when the header has any of the three catchup attributes, and
                    // this assignment also turns it off when none of them is present.
                    M3uPlaylistSource.this.catchupSupported = headers.containsKey(ItemAttribute.HEAD_CATCHUP) || headers.containsKey(ItemAttribute.HEAD_CATCHUP_DAYS) || headers.containsKey(ItemAttribute.HEAD_CATCHUP_TIME);
                    ItemAttribute itemAttribute = ItemAttribute.HEAD_CATCHUP_DAYS;
                    if (headers.containsKey(itemAttribute)) {
                        // Days convert to hours, e.g. 7 gives 168.
                        M3uPlaylistSource.this.catchupHours = AppUtils.toIntOrDefault((String) headers.get(itemAttribute), 0) * 24;
                    }
                    ItemAttribute itemAttribute2 = ItemAttribute.HEAD_CATCHUP_TIME;
                    if (headers.containsKey(itemAttribute2)) {
                        // This check runs after the days check, so a time value wins when both are
                        // present. The value is in seconds, e.g. 259200 / 60 / 60 gives 72, and
                        // integer division drops any remainder.
                        M3uPlaylistSource.this.catchupHours = AppUtils.toIntOrDefault((String) headers.get(itemAttribute2), 0) / 60 / 60;
                    }
                    M3uPlaylistSource.this.epgUrl = (String) headers.get(ItemAttribute.HEAD_URL_EPG);
                    M3uPlaylistSource.this.logoUrl = (String) headers.get(ItemAttribute.HEAD_URL_LOGO);
                    ItemAttribute itemAttribute3 = ItemAttribute.HEAD_URL_TVG;
                    String str4 = (String) headers.get(itemAttribute3);
                    boolean isZip = true;
                    // A guide URL ending in .zip is dropped, which leaves tvgUrl null and
                    // getTvgUrls empty; the suffix test is case-sensitive.
                    if (str4 == null || !kotlin.text.StringsKt.endsWith(str4, ".zip", false)) {
                        isZip = false;
                    }
                    M3uPlaylistSource.this.tvgUrl = isZip ? null : (String) headers.get(itemAttribute3);
                    return kotlin.Unit.INSTANCE;
                }

                public HeaderHandler() {
                    super(1);
                }
            }

            // Turns each playlist entry into a channel
            final class EntryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    Map headers = (Map) obj;
                    String streamUrl = (String) obj2;
                    // Entries without a NAME attribute produce no channel.
                    String name = (String) headers.get(ItemAttribute.NAME);
                    if (name != null) {
                        // Any entry carrying CATCHUP, CATCHUP_DAYS, CATCHUP_TIME or TVG_REC turns
                        // catchup on for the whole source, even when the header did not.
                        if (!M3uPlaylistSource.this.catchupSupported && (headers.containsKey(ItemAttribute.CATCHUP) || headers.containsKey(ItemAttribute.CATCHUP_DAYS) || headers.containsKey(ItemAttribute.CATCHUP_TIME) || headers.containsKey(ItemAttribute.TVG_REC))) {
                            M3uPlaylistSource.this.catchupSupported = true;
                        }
                        // The logo is logoUrl followed by the entry's TVG_LOGO value, e.g. a
                        // prefix ending in logos/ and the value 1.png give a URL ending in
                        // logos/1.png. If either part is missing, the logo is null.
                        String logo = (headers.get(ItemAttribute.TVG_LOGO) == null || M3uPlaylistSource.this.logoUrl == null) ? null : M3uPlaylistSource.this.logoUrl + headers.get(ItemAttribute.TVG_LOGO);
                        String tvgName = (String) headers.get(ItemAttribute.TVG_NAME);
                        CategoryItem category = M3uPlaylistSource.this.buildCategory(headers, map);
                        Channel channel = new Channel();
                        String chId = (String) headers.get(ItemAttribute.CH_ID);
                        channel.setName(null, name);
                        // CH_ID is stored as the title and also serves as the epgId fallback
                        // below.
                        channel.title = chId;
                        channel.code = name;
                        channel.setAlias(tvgName);
                        channel.category = category;
                        channel.url = streamUrl;
                        String tvgId = (String) headers.get(ItemAttribute.TVG_ID);
                        // TVG_ID takes precedence over CH_ID for EPG lookups, and loadEpg skips
                        // channels where both are absent.
                        channel.epgId = tvgId != null ? tvgId : chId;
                        // Only a non-blank value that contains :// and starts with http, which
                        // also admits https, can become the icon.
                        if (logo != null && !kotlin.text.StringsKt.isBlank(logo) && kotlin.text.StringsKt.contains(logo, "://", false) && kotlin.text.StringsKt.startsWith(logo, "http", false)) {
                            String trimmedLogo = AppUtils.trimToNull(logo);
                            if (trimmedLogo != null) {
                                channel.icon = trimmedLogo;
                            }
                        }
                        channel.adult = Intrinsics.areEqual(headers.get(ItemAttribute.TVG_REC), "1") || headers.containsKey(ItemAttribute.CATCHUP);
                        arrayList.add(channel);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public EntryHandler() {
                    super(2);
                }
            }

            // HeaderHandler receives the header attribute map, and EntryHandler receives each
            // entry's attribute map plus its stream URL. EntryHandler fills arrayList, which is
            // returned right after this call.
            new PlaylistItem(new BufferedReader(new StringReader(playlist)), new PlaylistItem.PlaylistState(new HeaderHandler(), new EntryHandler()));
            return arrayList;
        } catch (Exception e) {
            // Any exception during the fetch or parsing is logged and yields an empty list instead
            // of propagating.
            AppGlobals.INSTANCE.logError(e, null);
            return new ArrayList();
        }
    }

    public final Uri buildPlaylistUri(String str) {
        StringDecoder.decode(-3003291675244949820L);
        // When str does not contain the decoded substring, a decoded prefix is concatenated in
        // front of it before parsing.
        Uri uri = Uri.parse(kotlin.text.StringsKt.contains(str, StringDecoder.decode(-3003291692424819004L), false) ? str : StringConcat.concat(-3003291748259393852L, new StringBuilder(), str));
        // Only a bare host is accepted. Any query, any fragment, or a path of two or more
        // characters makes the result null; a lone slash still passes.
        if (uri.getQuery() != null || uri.getFragment() != null || (uri.getPath() != null && uri.getPath().length() >= 2)) {
            return null;
        }
        // For a bare host h, the result is h/ottplayer/playlist.m3u.
        return uri.buildUpon().appendPath("ottplayer").appendPath("playlist.m3u").build();
    }

    @Override
    public String getStreamUrl(Channel item) {
        String url = item.url;
        if (url == null) {
            return null;
        }
        String str = getPlaylist().token;
        // The first {KEY} placeholder, matched ignoring case, is replaced by the token, or removed
        // when there is no token; any later occurrences stay.
        return kotlin.text.StringsKt.replaceFirst(url, "{KEY}", str != null ? str : "", true);
    }

    /**
     * Builds the stream URL the same way as getStreamUrl, then adds archive and archive_end in
     * seconds. archive is startSeconds plus startOffsetSec, and archive_end adds the clamped
     * duration to that. For example, a start of 1000 gives 8200 for a 30-minute programme and
     * 11800 for a 4-hour one.
     */
    @Override
    public String getArchiveUrl(Channel item, Programme programme, int startOffsetSec) {
        String url = item.url;
        String strReplace;
        if (url != null) {
            String str = getPlaylist().token;
            strReplace = kotlin.text.StringsKt.replaceFirst(url, "{KEY}", str != null ? str : "", true);
        } else {
            strReplace = null;
        }
        // the archive window lasts the programme's duration, kept between 2 and 3 hours
        return Uri.parse(strReplace).buildUpon().appendQueryParameter("archive", String.valueOf(programme.startSeconds + startOffsetSec)).appendQueryParameter("archive_end", String.valueOf(Math.min(Math.max(120 * 60L, programme.getDurationSeconds()), 180 * 60L) + (programme.startSeconds + startOffsetSec))).toString();
    }

    @Override
    public double getCatchupHours() {
        // The value is returned as a double, but catchupHours only ever holds whole hours from
        // integer arithmetic.
        return this.catchupHours;
    }
}
