package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The kinds of saved state. Each holds its latest AnalyticsEvent; the text values are kept in the
 * "state" preferences file (one JSON object per kind), the rest only while the app runs.
 * Repeatable kinds are backed up once per profile.
 */
public enum Analytics2 {
    /** What played last: "type" (live or archive), "channel" and "category". */
    LAST_PLAYED(true),
    /** Values the guide loader collected (channel codes to guide ids, the guide's version). */
    EPG(false),
    /** The channels of the saved multi-view layout. */
    STUDIO(true),
    /** Recent text entries: "list", joined by '^'. */
    URL_HISTORY(true),
    /** Recent searches: "list", joined by '^'. */
    SEARCH_HISTORY(true),
    /** The latest catalogue of archive items to continue. */
    CATALOG(false);

    public final boolean repeatable;
    private AnalyticsEvent event;
    private boolean loaded;

    Analytics2(boolean repeatable) {
        this.repeatable = repeatable;
    }

    private static SharedPreferences preferences() {
        return Analytics.appContext.getSharedPreferences("state", Context.MODE_PRIVATE);
    }

    public synchronized AnalyticsEvent get() {
        if (!loaded) {
            loaded = true;
            String text = preferences().getString(name(), null);
            if (text != null) {
                try {
                    JSONObject json = new JSONObject(text);
                    Map<String, String> params = new LinkedHashMap<>();
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, json.getString(key));
                    }
                    event = new AnalyticsEvent(0, null, params, null);
                } catch (JSONException e) {
                    event = null;
                }
            }
        }
        return event;
    }

    public synchronized void put(AnalyticsEvent value) {
        event = value;
        loaded = true;
        preferences().edit().putString(name(), new JSONObject(value.params).toString()).apply();
    }

    /** Drops the event kept in memory when its text values, all it holds, are in the file. */
    public synchronized void trim() {
        if (event != null && event.record == null && event.payload == null) {
            event = null;
            loaded = false;
        }
    }

    public synchronized void clear() {
        event = null;
        loaded = true;
        preferences().edit().remove(name()).apply();
    }
}
