/*
 * Each of the three Action classes asks the portal for guide entries through the shared
 * RequestRunner. readEvents turns those entries into EventRecords with times in milliseconds, and
 * each channel's non-empty list goes to the callback. The inner classes share the outer playlist,
 * runner and context: request builds the common itv query and idOf picks the portal id.
 * FavoriteAction makes one request for all channels, while HistoryAction and RecentAction ask
 * channel by channel and stop once playlist.active turns false. Each apply returns true only if at
 * least one channel got programmes.
 */
package md;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.catalog.RequestRunner;
import app.channels.Channel;
import app.epg.EpgLoader;
import app.epg.EventRecord;
import app.epg.LoadContext;
import app.launch.PlaylistRepository;
import app.util.AppUtils;

/**
 * The ways a middleware portal gives its programme guide, tried in turn by VodSource.loadEpg: the
 * guide of all channels at once, the day tables of each channel, and each channel's short guide.
 * Channels are known to the portal by their id (Channel.title).
 */
public final class FolderActions {
    /**
     * The per-channel ways read playlist.active before each channel, so switching the playlist off
     * ends their loops early.
     */
    public final PlaylistRepository.Playlist playlist;
    public final RequestRunner runner;
    /**
     * HistoryAction counts its three dates from context.startTime.
     */
    public final LoadContext context;

    public FolderActions(PlaylistRepository.Playlist playlist, RequestRunner runner, LoadContext context) {
        this.playlist = playlist;
        this.runner = runner;
        this.context = context;
    }

    public interface Action {
        /** Hands the guide of the channels to the callback; false when this way gave none. */
        boolean apply(List<Channel> channels, EpgLoader.EpgCallback callback);
    }

    /** The programmes of a JSON array of portal guide entries (times in seconds). */
    public static List<EventRecord> readEvents(JSONArray entries, Channel channel) {
        ArrayList<EventRecord> events = new ArrayList<>();
        // A null array gives an empty list, and an item that is not an object has no title, so it
        // is skipped.
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            String title = entry != null ? AppUtils.trimToNull(entry.optString("name")) : null;
            long start = entry != null ? entry.optLong("start_timestamp") : 0L;
            long end = entry != null ? entry.optLong("stop_timestamp") : 0L;
            // An entry counts only with a non-blank name, a positive start and an end after the
            // start; for example start 100 and stop 160 become 100000 and 160000 ms.
            if (title != null && start > 0L && end > start) {
                EventRecord event = new EventRecord(start * 1000L, end * 1000L, channel.name);
                event.title = title;
                event.description = AppUtils.trimToNull(entry.optString("descr"));
                events.add(event);
            }
        }
        return events;
    }

    /**
     * Builds the query the first two ways share (type itv, the action, ch_id when a channel is
     * given, and one extra key) and returns the parsed payload; callers treat null as no guide.
     */
    private JSONObject request(String action, String channelId, String key, String value) {
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("type", "itv");
        query.put("action", action);
        if (channelId != null) {
            query.put("ch_id", channelId);
        }
        query.put(key, value);
        return RequestRunner.payload(runner.execute(query, false, true, null, false));
    }

    /**
     * The portal knows a channel by its title, and the name stands in when there is none.
     */
    private static String idOf(Channel channel) {
        return channel.title != null ? channel.title : channel.name;
    }

    /** The guide of every channel in one request ("get_epg_info", three days). */
    public final class FavoriteAction implements Action {
        @Override
        public boolean apply(List<Channel> channels, EpgLoader.EpgCallback callback) {
            // period is in hours, so 3 * 24 asks for 72.
            JSONObject js = request("get_epg_info", null, "period", String.valueOf(3 * 24));
            JSONObject data = js != null ? js.optJSONObject("data") : null;
            if (data == null) {
                return false;
            }
            boolean found = false;
            for (Channel channel : channels) {
                // data is keyed by portal id; a channel missing from it gets an empty list and no
                // callback.
                List<EventRecord> events = readEvents(data.optJSONArray(idOf(channel)), channel);
                if (!events.isEmpty()) {
                    callback.onLoaded(channel, events);
                    found = true;
                }
            }
            return found;
        }
    }

    /** The day tables of each channel ("get_simple_data_table"), from today on for three days. */
    public final class HistoryAction implements Action {
        @Override
        public boolean apply(List<Channel> channels, EpgLoader.EpgCallback callback) {
            boolean found = false;
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
            for (Channel channel : channels) {
                if (!playlist.active) {
                    break;
                }
                ArrayList<EventRecord> events = new ArrayList<>();
                for (int day = 0; day < 3; day++) {
                    // The dates are days 0, 1 and 2, counted in 24-hour steps from
                    // context.startTime and formatted in the default time zone.
                    String date = format.format(new java.util.Date(context.startTime + day * 86400000L));
                    JSONObject js = request("get_simple_data_table", idOf(channel), "date", date);
                    events.addAll(readEvents(js != null ? js.optJSONArray("data") : null, channel));
                }
                if (!events.isEmpty()) {
                    callback.onLoaded(channel, events);
                    found = true;
                } else if (!found) {
                    return false;
                }
            }
            return found;
        }
    }

    /** The next programmes of each channel ("get_short_epg"). */
    public final class RecentAction implements Action {
        @Override
        public boolean apply(List<Channel> channels, EpgLoader.EpgCallback callback) {
            boolean found = false;
            for (Channel channel : channels) {
                if (!playlist.active) {
                    break;
                }
                // The query is built here rather than through request, and the raw response text
                // is parsed directly, with the programmes read from "js" instead of from
                // RequestRunner.payload.
                LinkedHashMap<String, String> query = new LinkedHashMap<>();
                query.put("type", "itv");
                query.put("action", "get_short_epg");
                query.put("ch_id", idOf(channel));
                query.put("size", "10");
                org.json.JSONObject root = app.util.RandomUtils.parseJsonOrNull(AppUtils.trimToNull(runner.execute(query, false, true, null, false)));
                List<EventRecord> events = readEvents(root != null ? root.optJSONArray("js") : null, channel);
                if (!events.isEmpty()) {
                    callback.onLoaded(channel, events);
                    found = true;
                }
            }
            return found;
        }
    }
}
