package app.catalog;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.channels.GroupKind;
import app.net.UrlBuilder;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The client of a middleware portal (the MAC-address STB portals). Every request goes to the
 * portal's load.php with its query, the box's MAC in a cookie and, after the handshake, the
 * session token; the reply is JSON with its payload under "js". Lists come in pages ("data",
 * "total_items", "max_page_items"). The static forms take the client first and a mask whose bits
 * mark the arguments (after the client) left at their defaults.
 */
public final class RequestRunner {
    public static final String USER_AGENT = "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3";

    public final String portalUrl;
    public final String login;
    public final String password;
    public final String mac;
    public final String language;
    public final String serial;
    public final String deviceId;
    public final String deviceId2;
    public final String signature;
    public final boolean sendDevice;
    public final String timezone;
    /** The portal's scheme and host, for addresses the portal gives without them. */
    public final String baseUrl;
    public final Settings settings;

    /** The session token of the last handshake; null until then or after a failure. */
    public volatile String reqSession;
    public volatile String accountInfo;
    public volatile String lastError;
    /** Whether a failed load has been retried once with a fresh session. */
    public volatile boolean retried;
    /** The profile the portal sent after the handshake. */
    public volatile JSONObject config;
    /** Replies of requests asked for with useCache, by address. */
    public final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public static final class Settings {
        public final Server server;

        public Settings(Server server) {
            this.server = server;
        }
    }

    public static final class Server {
        public final String address;

        public Server(String address) {
            this.address = address;
        }

        public String url() {
            return address;
        }
    }

    public RequestRunner(String portalUrl, String login, String password, String mac, String language, String serial, String deviceId,
            String deviceId2, String signature, boolean sendDevice, String timezone, int mask) {
        this.portalUrl = portalUrl;
        this.login = (mask & 2) != 0 ? null : login;
        this.password = (mask & 4) != 0 ? null : password;
        this.mac = (mask & 8) != 0 ? null : mac;
        this.language = (mask & 16) != 0 || language == null ? "en" : language;
        this.serial = (mask & 32) != 0 ? null : serial;
        this.deviceId = (mask & 64) != 0 ? null : deviceId;
        this.deviceId2 = (mask & 128) != 0 ? null : deviceId2;
        this.signature = (mask & 256) != 0 ? null : signature;
        this.sendDevice = (mask & 512) == 0 && sendDevice;
        this.timezone = (mask & 1024) != 0 || timezone == null ? java.util.TimeZone.getDefault().getID() : timezone;
        Uri uri = Uri.parse(portalUrl);
        this.baseUrl = uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
        this.settings = new Settings(new Server(portalUrl));
    }

    public Map<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", USER_AGENT);
        headers.put("X-User-Agent", "Model: MAG250; Link: WiFi");
        headers.put("Referer", portalUrl);
        headers.put("Cookie", "mac=" + (mac != null ? Uri.encode(mac) : "") + "; stb_lang=" + language + "; timezone=" + Uri.encode(timezone));
        String token = reqSession;
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    /**
     * Whether there is a session: without one it shakes hands; unless quick, a new session also
     * fetches the profile (ConfigFetchTask) and sends the start-up requests.
     */
    public synchronized boolean isReady(boolean quick) {
        if (reqSession != null) {
            return true;
        }
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("type", "stb");
        query.put("action", "handshake");
        if (login != null) {
            query.put("login", login);
        }
        if (password != null) {
            query.put("password", password);
        }
        if (sendDevice) {
            putNonNull(query, "sn", serial);
            putNonNull(query, "device_id", deviceId);
            putNonNull(query, "device_id2", deviceId2);
            putNonNull(query, "signature", signature);
        }
        JSONObject js = payload(execute(query, true, false, null, false));
        String token = js != null ? AppUtils.trimToNull(js.optString("token")) : null;
        if (token == null) {
            lastError = portalUrl;
            return false;
        }
        reqSession = token;
        lastError = null;
        if (!quick) {
            new ConfigFetchTask(this).invoke();
            new ReloadAction(this).invoke();
            new DefaultHeadersAction(this).invoke();
        }
        return true;
    }

    private static void putNonNull(Map<String, String> query, String key, String value) {
        if (value != null) {
            query.put(key, value);
        }
    }

    /** The "js" object of a reply, or null. */
    public static JSONObject payload(String reply) {
        JSONObject root = app.util.RandomUtils.parseJsonOrNull(AppUtils.trimToNull(reply));
        return root != null ? root.optJSONObject("js") : null;
    }

    public void applyConfig(JSONObject profile) {
        this.config = profile;
        String info = AppUtils.trimToNull(profile.optString("phone"));
        if (info != null) {
            accountInfo = info;
        }
    }

    /**
     * Sends one request and gives its reply, null when it fails. Without the session (noSession)
     * it skips the handshake; retry gets each reply and says whether to send the request again;
     * with useCache a stored reply is used and a new one stored.
     */
    public String execute(Map<String, ?> query, boolean noSession, boolean quiet, Function1 retry, boolean useCache) {
        if (!noSession && !isReady(true)) {
            return null;
        }
        Uri.Builder builder = Uri.parse(portalUrl).buildUpon().appendEncodedPath("server/load.php");
        for (Map.Entry<String, ?> entry : query.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        String url = builder.appendQueryParameter("JsHttpRequest", "1-xml").toString();
        if (useCache) {
            String stored = cache.get(url);
            if (stored != null) {
                return stored;
            }
        }
        String reply;
        do {
            reply = UrlBuilder.fetch(UrlBuilder.INSTANCE, url, headers(), false, null, null, quiet, 0);
        } while (retry != null && Boolean.TRUE.equals(retry.invoke(reply)));
        if (reply == null) {
            lastError = url;
        } else if (useCache) {
            cache.put(url, reply);
        }
        return reply;
    }

    /**
     * Reads a paged list from startPage on, at most maxPages pages, handing each page's "data"
     * array to the handler; stops early once stop says so or the last page is read.
     */
    public void fetchItems(Map<String, ?> query, int startPage, int maxPages, int pauseMillis, Function0 stop, Function1 handler, Function1 retry, boolean useCache) {
        int page = Math.max(1, startPage);
        for (int read = 0; read < maxPages; read++, page++) {
            LinkedHashMap<String, Object> pageQuery = new LinkedHashMap<>(query);
            pageQuery.put("p", page);
            JSONObject js = payload(execute(pageQuery, false, false, retry, useCache));
            JSONArray data = js != null ? js.optJSONArray("data") : null;
            if (data == null) {
                return;
            }
            handler.invoke(data);
            if (stop != null && Boolean.TRUE.equals(stop.invoke())) {
                return;
            }
            int total = js.optInt("total_items", 0);
            int perPage = js.optInt("max_page_items", data.length());
            if (data.length() == 0 || perPage <= 0 || page * perPage >= total) {
                return;
            }
            if (pauseMillis > 0) {
                try {
                    Thread.sleep(pauseMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** The categories of a section as catalogue groups whose path is "section:section:id". */
    public ArrayList<CatalogItem> loadCategories(String section) {
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("type", section);
        query.put("action", "get_categories");
        JSONObject root = app.util.RandomUtils.parseJsonOrNull(AppUtils.trimToNull(execute(query, false, false, null, true)));
        JSONArray array = root != null ? root.optJSONArray("js") : null;
        ArrayList<CatalogItem> items = new ArrayList<>();
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject category = array.optJSONObject(i);
            String id = category != null ? AppUtils.trimToNull(category.optString("id")) : null;
            if (id != null) {
                CatalogItem item = new CatalogItem(null, GroupKind.DeferredGroup);
                item.setTitle(category.optString("title", id));
                item.path = section + ":" + section + ":" + id;
                items.add(item);
            }
        }
        return items;
    }

    /** Asks the portal for the address of a live channel's command. */
    public String request(String command) {
        return createLink("itv", command);
    }

    /** Asks the portal for the address of a catalogue item's command. */
    public String request(String command, CatalogItem item) {
        return createLink("vod", command);
    }

    public String resolveUrl(String command, CatalogItem item) {
        return request(command, item);
    }

    private String createLink(String type, String command) {
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("type", type);
        query.put("action", "create_link");
        query.put("cmd", command);
        return execute(query, false, false, null, false);
    }

    /** The files of a title (and of one season and episode of it) as the portal lists them. */
    public String get(String id, String season, String episode) {
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("type", "vod");
        query.put("action", "get_ordered_list");
        query.put("movie_id", id);
        putNonNull(query, "season_id", season);
        putNonNull(query, "episode_id", episode);
        return execute(query, false, false, null, false);
    }

    // The request forms: (query, noSession, quiet, retry, useCache).

    public static String execute(RequestRunner runner, Map<String, ?> query, boolean noSession, boolean quiet, Function1 retry, boolean useCache, int mask) {
        return runner.execute(query, (mask & 2) == 0 && noSession, (mask & 4) == 0 && quiet, (mask & 8) != 0 ? null : retry, (mask & 16) == 0 && useCache);
    }

    public static String request(RequestRunner runner, Map<String, ?> query, boolean noSession, boolean quiet, Function1 retry, boolean useCache, int mask) {
        return execute(runner, query, noSession, quiet, retry, useCache, mask);
    }

    public static String requestJson(RequestRunner runner, Map<String, ?> query, boolean noSession, boolean quiet, Function1 retry, boolean useCache, int mask) {
        return execute(runner, query, noSession, quiet, retry, useCache, mask);
    }

    /**
     * Sends the request and hands the reply to the callback before returning; callers run it on
     * their own worker threads and wait for them.
     */
    public static void requestAsync(RequestRunner runner, Map<String, ?> query, boolean noSession, boolean quiet, boolean useCache, Function1 callback, int mask) {
        boolean skip = (mask & 2) == 0 && noSession;
        boolean silent = (mask & 4) == 0 && quiet;
        boolean cached = (mask & 8) == 0 && useCache;
        callback.invoke(runner.execute(query, skip, silent, null, cached));
    }

    /** The playable address of a create_link reply ("ffmpeg http://..." gives the http part). */
    public static String linkAddress(String reply) {
        JSONObject js = payload(reply);
        String command = js != null ? AppUtils.trimToNull(js.optString("cmd")) : null;
        if (command == null) {
            return null;
        }
        String address = command.contains(" ") ? command.substring(command.indexOf(' ') + 1).trim() : command;
        return address.startsWith("http") ? address : null;
    }

    /** How many titles a section lists in a category and genre; 0 when it can't be told. */
    public int compare(String category, String genre, String section) {
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("type", section);
        query.put("action", "get_ordered_list");
        query.put("category", category);
        query.put("genre", genre);
        query.put("p", "1");
        JSONObject js = payload(execute(query, false, true, null, true));
        if (js == null) {
            return 0;
        }
        JSONArray data = js.optJSONArray("data");
        return js.optInt("total_items", data != null ? data.length() : 0);
    }

    // The paged forms: (query, startPage, maxPages, pauseMillis, stop, handler, retry, useCache).

    public static void fetchItems(RequestRunner runner, Map<String, ?> query, int startPage, int maxPages, int pauseMillis, Function0 stop, Function1 handler, Function1 retry, boolean useCache, int mask) {
        runner.fetchItems(query, (mask & 2) != 0 ? 1 : startPage, (mask & 4) != 0 ? Integer.MAX_VALUE : maxPages, (mask & 8) != 0 ? 0 : pauseMillis,
                (mask & 16) != 0 ? null : stop, handler, (mask & 64) != 0 ? null : retry, (mask & 128) == 0 && useCache);
    }

    // The list forms: (query, handler, stop, maxPages, useCache).

    public static void fetchList(RequestRunner runner, Map<String, ?> query, Function1 handler, Function0 stop, int maxPages, boolean useCache, int mask) {
        runner.fetchItems(query, 1, (mask & 8) != 0 ? Integer.MAX_VALUE : maxPages, 0, (mask & 4) != 0 ? null : stop, handler, null, (mask & 16) == 0 && useCache);
    }

    public static void fetch(RequestRunner runner, Map<String, ?> query, Function1 handler, Function0 stop, int maxPages, boolean useCache, int mask) {
        fetchList(runner, query, handler, stop, maxPages, useCache, mask);
    }

    public static void load$default(RequestRunner runner, Map<String, ?> query, Function1 handler, Function0 stop, int maxPages, boolean useCache, int mask) {
        fetchList(runner, query, handler, stop, maxPages, useCache, mask);
    }
}
