package app.catalog;

import android.net.Uri;
import android.util.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.core.LocaleHelper;
import app.epg.EpgLoader;
import app.epg.LoadContext;
import app.json.JsonArrayHelper;
import app.launch.BaseSource;
import app.launch.ChannelCategory;
import app.net.UrlBuilder;
import app.util.AppUtils;

/**
 * A JSON source. The playlist url gives one document that holds the channel list (read into
 * Entry by ItemListParser) and the channel groups (read into RowSection by ReaderParser); each
 * channel plays at the playlist's server address with the channel id put in place of "{id}" (or
 * added as the last path segment). The guide comes in rows per channel (MovieTarget with its
 * MovieInfo programmes) from the guide address (the server, else the playlist url) for a time
 * given in seconds, one day at a time through CacheSync.
 */
public class ItemRow extends BaseSource {

    /** A channel of the list. */
    public static final class Entry {
        public String id;
        public String name;
        /** The id of the channel's group. */
        public int number;
        public int order;
    }

    /** A channel group: id, English name, Russian name. */
    public static final class RowSection {
        public String fieldA;
        public String fieldB;
        public String fieldC;
    }

    /** The guide rows of one channel. */
    public static final class MovieTarget {
        public String channelKey;
        public final ArrayList<MovieInfo> items = new ArrayList<>();
    }

    /** One programme; times in seconds. */
    public static final class MovieInfo {
        public String title;
        public String description;
        public int start;
        public int end;
    }

    /** How many days of guide one load asks for, from the load's start. */
    public static final int GUIDE_DAYS = 3;

    /** The guide rows for the given time (in seconds) from the guide address. */
    public static List<MovieTarget> loadRows(ItemRow source, String guideUrl, int time) {
        ArrayList<MovieTarget> rows = new ArrayList<>();
        String url = Uri.parse(guideUrl).buildUpon().appendQueryParameter("time", String.valueOf(time)).toString();
        UrlBuilder.fetch(UrlBuilder.INSTANCE, url, null, false, null, null, null, new JsonStreamParser(rows), 62);
        return rows;
    }

    @Override
    public List<Channel> loadChannels() {
        String url = getPlaylist() != null ? AppUtils.trimToNull(getPlaylist().url) : null;
        ArrayList<Channel> channels = new ArrayList<>();
        if (url == null) {
            return channels;
        }
        String document = UrlBuilder.fetch(UrlBuilder.INSTANCE, url, null, false, null, null, false, 62);
        if (document == null) {
            return channels;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        JsonReader reader = JsonArrayHelper.newReader(document);
        JsonArrayHelper.readObject(reader, new ItemListParser(reader, entries));
        ArrayList<RowSection> sections = new ArrayList<>();
        new ReaderParser(sections).invoke(new StringReader(document));

        boolean russian = LocaleHelper.instance.isCyrillicLocale();
        HashMap<String, CategoryItem> categories = new HashMap<>();
        for (RowSection section : sections) {
            if (section.fieldA != null) {
                String title = russian && section.fieldC != null ? section.fieldC : section.fieldB != null ? section.fieldB : section.fieldA;
                categories.put(section.fieldA, new CategoryItem(ChannelCategory.Generic, getPlaylist().id + ":" + section.fieldA, title));
            }
        }
        for (Entry entry : entries) {
            if (entry.id == null || entry.name == null) {
                continue;
            }
            Channel channel = new Channel();
            channel.setName(null, entry.name);
            channel.code = entry.name;
            channel.title = entry.id;
            channel.epgId = entry.id;
            channel.sortOrder = entry.order;
            channel.category = categories.get(String.valueOf(entry.number));
            channel.url = streamUrl(entry.id);
            if (channel.url != null) {
                channels.add(channel);
            }
        }
        return channels;
    }

    /** The address of a channel's stream on the playlist's server. */
    public String streamUrl(String id) {
        String server = getPlaylist() != null ? AppUtils.trimToNull(getPlaylist().server) : null;
        if (server == null) {
            return null;
        }
        return server.contains("{id}") ? server.replace("{id}", Uri.encode(id)) : Uri.parse(server).buildUpon().appendPath(id).toString();
    }

    @Override
    public boolean hasEpgUrl() {
        return true;
    }

    @Override
    public void loadEpg(Collection<Channel> channels, LoadContext context, EpgLoader.EpgCallback callback) {
        String server = AppUtils.trimToNull(getPlaylist().server);
        String guideUrl = server != null ? server : AppUtils.trimToNull(getPlaylist().url);
        if (guideUrl == null) {
            return;
        }
        HashMap<String, Channel> byId = new HashMap<>();
        for (Channel channel : channels) {
            if (channel.epgId != null) {
                byId.put(channel.epgId, channel);
            }
        }
        CacheSync day = new CacheSync(this, guideUrl, context, byId, callback);
        for (int offset = 0; offset < GUIDE_DAYS; offset++) {
            day.invoke(offset);
        }
    }
}
