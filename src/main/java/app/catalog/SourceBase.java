package app.catalog;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.epg.LoadContext;
import app.launch.BaseSource;
import app.net.UrlBuilder;
import app.player.AppBase;
import app.playlist.PlaylistItem;
import app.playlist.PlaylistItem.ItemAttribute;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The M3U source: reads the playlist at buildUri (an M3U file or an XML track list, over HTTP or
 * from a local file) and turns each entry into a channel. Provider sources extend it and change
 * where the playlist is, how an entry is taken and how catch-up addresses are made.
 */
public class SourceBase extends BaseSource {
    /** How catch-up addresses of a source's channels are made. */
    public enum StreamType {
        /** utc and lutc parameters on the live address. */
        Shift,
        /** Flussonic paths: timeshift_abs-START.ts, or NAME-START-DURATION.m3u8. */
        Flussonic,
        /** Flussonic HLS paths: NAME-START-DURATION.m3u8. */
        FlussonicHls,
        /** archive and archive_end parameters on the live address. */
        Archive;

        /** The name a channel's catch-up attribute gives this kind by (see getArchiveUrl). */
        public String value() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public final Integer maxConnections;
    public final List<String> tvgUrls;
    public final String format;
    public final Integer reloadHours;
    public final Function0 uriProvider;

    public StreamType streamType;
    public boolean archiveEnabled;
    public double archiveHours;
    /** The guide address from the playlist header of the last load. */
    public String headerTvgUrl;
    public String lastError;

    /** Bits of mask leave the argument of the same position at its default (null). */
    public SourceBase(Integer maxConnections, List<String> tvgUrls, String format, Integer reloadHours, Function0 uriProvider, int mask) {
        this.maxConnections = (mask & 1) != 0 ? null : maxConnections;
        this.tvgUrls = (mask & 2) != 0 ? null : tvgUrls;
        this.format = (mask & 4) != 0 ? null : format;
        this.reloadHours = (mask & 8) != 0 ? null : reloadHours;
        this.uriProvider = (mask & 16) != 0 ? null : uriProvider;
    }

    /** Where the playlist is: the provider's address, else the playlist's own url. */
    public Uri buildUri() {
        if (uriProvider != null) {
            return (Uri) uriProvider.invoke();
        }
        String url = getPlaylist() != null ? AppUtils.trimToNull(getPlaylist().url) : null;
        return url != null ? Uri.parse(url) : null;
    }

    /** A reader on the playlist at the address (http, content or file), or null when it can't be had. */
    public BufferedReader openReader(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme == null || scheme.equals("file")) {
                String path = scheme == null ? url : uri.getPath();
                return new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            }
            if (scheme.equals("content")) {
                InputStream in = AppBase.getInstance().getContentResolver().openInputStream(uri);
                return in != null ? new BufferedReader(new InputStreamReader(in, "UTF-8")) : null;
            }
            BufferedReader reader = UrlBuilder.openReader(UrlBuilder.INSTANCE, url, null, false, null, 14);
            if (reader == null) {
                lastError = url;
            }
            return reader;
        } catch (IOException | RuntimeException e) {
            lastError = e.toString();
            return null;
        }
    }

    /**
     * Fills a channel from its entry's attributes before it is kept; false drops the entry.
     * Subclasses rewrite the channel and then call this.
     */
    public boolean processChannel(Channel channel, Map<PlaylistItem.ItemAttribute, String> attributes) {
        String userAgent = attributes.get(ItemAttribute.USER_AGENT);
        if (userAgent != null) {
            channel.extras.put("ua", userAgent);
        }
        String referer = attributes.get(ItemAttribute.REFERRER);
        if (referer != null) {
            channel.extras.put("ref", referer);
        }
        String catchup = attributes.get(ItemAttribute.CATCHUP);
        if (catchup != null) {
            channel.extras.put("catchup", catchup);
        }
        // tvg-rec="1" or a catch-up kind marks the channel as one with an archive.
        if ("1".equals(attributes.get(ItemAttribute.TVG_REC)) || catchup != null) {
            channel.adult = true;
        }
        takeCatchup(attributes.containsKey(ItemAttribute.TVG_REC), catchup, attributes.get(ItemAttribute.CATCHUP_DAYS), attributes.get(ItemAttribute.CATCHUP_TIME));
        return channel.url != null && channel.name.length() > 0;
    }

    /**
     * Catch-up attributes of the playlist header or of an entry switch the source's catch-up on:
     * catch-up time (seconds) / 3600, else days × 24 give its hours, else it keeps them (72 at
     * first); a source without a kind of its own takes the one named (utc shift by default).
     */
    public void takeCatchup(boolean marked, String kind, String days, String seconds) {
        if (!marked && kind == null && days == null && seconds == null) {
            return;
        }
        archiveEnabled = true;
        if (streamType == null) {
            streamType = kindOf(kind != null ? kind : "");
        }
        archiveHours = seconds != null ? AppUtils.toIntOrDefault(seconds, 0) / 3600 : days != null ? AppUtils.toIntOrDefault(days, 0) * 24 : archiveHours > 0 ? archiveHours : 72;
    }

    /** The kind of catch-up a catch-up attribute names. */
    public static StreamType kindOf(String catchup) {
        return catchup.startsWith("flussonic") || catchup.equals("fs") ? StreamType.Flussonic : catchup.equals("archive") ? StreamType.Archive : StreamType.Shift;
    }

    /** Reads the playlist into channels; what was read before a failure is kept. */
    @Override
    public List<Channel> loadChannels() throws XmlPullParserException {
        lastError = null;
        Uri uri = buildUri();
        return uri != null ? loadFrom(uri) : EmptyList.INSTANCE;
    }

    /** Reads the playlist at the address into channels; what was read before a failure is kept. */
    public List<Channel> loadFrom(Uri uri) throws XmlPullParserException {
        BufferedReader reader = openReader(uri.toString());
        if (reader == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList<Channel> channels = new ArrayList<>();
        PlaylistItem.PlaylistState state = new PlaylistItem.PlaylistState(new HeaderReader(), new EntryReader(channels, new HashMap<>()));
        try {
            try {
                // The first line that is not blank tells the dialect: an XML track list, an
                // Enigma2 bouquet (#NAME, #SERVICE lines) or M3U.
                reader.mark(8192);
                String head = "";
                String line;
                while (head.isEmpty() && (line = reader.readLine()) != null) {
                    head = line.replace("\uFEFF", "").trim();
                }
                reader.reset();
                if (head.startsWith("<")) {
                    M3uParser.parse(reader, state);
                } else if (head.startsWith("#NAME") || head.startsWith("#SERVICE")) {
                    new ServiceBridge(reader, state);
                } else {
                    new PlaylistItem(reader, state);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            lastError = e.toString();
        }
        return channels;
    }

    /** Takes the guide address and the catch-up attributes from the #EXTM3U line. */
    public final class HeaderReader extends Lambda<Unit> implements Function1<Map<ItemAttribute, String>, Unit> {
        public HeaderReader() {
            super(1);
        }

        @Override
        public Unit invoke(Map<ItemAttribute, String> headers) {
            String tvg = AppUtils.trimToNull(headers.get(ItemAttribute.HEAD_URL_TVG));
            headerTvgUrl = tvg != null ? tvg : AppUtils.trimToNull(headers.get(ItemAttribute.HEAD_URL_EPG));
            takeCatchup(false, headers.get(ItemAttribute.HEAD_CATCHUP), headers.get(ItemAttribute.HEAD_CATCHUP_DAYS), headers.get(ItemAttribute.HEAD_CATCHUP_TIME));
            return Unit.INSTANCE;
        }
    }

    /** Turns one entry into a channel. */
    public final class EntryReader extends Lambda<Unit> implements Function2<Map<ItemAttribute, String>, String, Unit> {
        public final ArrayList<Channel> channels;
        public final HashMap<String, CategoryItem> categories;

        public EntryReader(ArrayList<Channel> channels, HashMap<String, CategoryItem> categories) {
            super(2);
            this.channels = channels;
            this.categories = categories;
        }

        @Override
        public Unit invoke(Map<ItemAttribute, String> attributes, String streamUrl) {
            String name = AppUtils.trimToNull(attributes.get(ItemAttribute.NAME));
            if (name == null) {
                return Unit.INSTANCE;
            }
            Channel channel = new Channel();
            channel.setName(null, name);
            channel.code = name;
            String id = attributes.get(ItemAttribute.CH_ID);
            channel.title = id;
            channel.setAlias(attributes.get(ItemAttribute.TVG_NAME));
            channel.url = AppUtils.trimToNull(streamUrl);
            String tvgId = AppUtils.trimToNull(attributes.get(ItemAttribute.TVG_ID));
            channel.epgId = tvgId != null ? tvgId : id;
            String logo = AppUtils.trimToNull(attributes.get(ItemAttribute.TVG_LOGO));
            if (logo != null && logo.contains("://")) {
                channel.icon = logo;
            }
            channel.category = buildCategory(attributes, categories);
            if (processChannel(channel, attributes)) {
                channels.add(channel);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public String getArchiveUrl(Channel channel, Programme programme, int offsetSeconds) {
        String url = getStreamUrl(channel);
        if (url == null) {
            return null;
        }
        // The channel's own catch-up attribute, else the source's kind when its archive is on.
        String catchup = channel.extras.get("catchup");
        StreamType type;
        if (catchup != null) {
            type = kindOf(catchup);
        } else if (archiveEnabled && streamType != null) {
            type = streamType;
        } else {
            return null;
        }
        long start = (long) programme.startSeconds + offsetSeconds;
        long duration = Math.max(0, programme.getDurationSeconds() - offsetSeconds);
        Uri uri = Uri.parse(url);
        switch (type) {
            case Archive:
                return uri.buildUpon().appendQueryParameter("archive", String.valueOf(start))
                        .appendQueryParameter("archive_end", String.valueOf(start + duration)).toString();
            case Flussonic:
            case FlussonicHls: {
                List<String> segments = uri.getPathSegments();
                if (segments.isEmpty()) {
                    return null;
                }
                String last = segments.get(segments.size() - 1);
                String replaced;
                if (type == StreamType.Flussonic && (last.equals("mpegts") || last.endsWith(".ts"))) {
                    replaced = "timeshift_abs-" + start + ".ts";
                } else {
                    String base = last.endsWith(".m3u8") ? last.substring(0, last.length() - 5) : "index";
                    replaced = base + "-" + start + "-" + duration + ".m3u8";
                }
                Uri.Builder builder = uri.buildUpon().path(null);
                for (String segment : segments.subList(0, segments.size() - 1)) {
                    builder.appendPath(segment);
                }
                return builder.appendPath(replaced).toString();
            }
            default: {
                long now = (System.currentTimeMillis() + app.common.AppGlobals.timeOffset) / 1000;
                return uri.buildUpon().appendQueryParameter("utc", String.valueOf(start))
                        .appendQueryParameter("lutc", String.valueOf(now)).toString();
            }
        }
    }

    @Override
    public String preferredFormat(Channel channel) {
        return format;
    }

    @Override
    public boolean hasCatchup() {
        return archiveEnabled;
    }

    @Override
    public double getCatchupHours() {
        return archiveHours;
    }

    @Override
    public int getMaxConnections() {
        return maxConnections != null ? maxConnections : super.getMaxConnections();
    }

    @Override
    public int getReloadInterval() {
        return reloadHours != null ? reloadHours : super.getReloadInterval();
    }

    /** The source's guide addresses, then the one from the playlist header. */
    @Override
    public List<String> getTvgUrls(LoadContext context) {
        ArrayList<String> urls = new ArrayList<>();
        if (tvgUrls != null) {
            urls.addAll(tvgUrls);
        } else {
            urls.addAll(super.getTvgUrls(context));
        }
        if (headerTvgUrl != null && !urls.contains(headerTvgUrl)) {
            urls.add(headerTvgUrl);
        }
        return CollectionsKt.toList(urls);
    }

    @Override
    public String getLastError() {
        return lastError;
    }
}
