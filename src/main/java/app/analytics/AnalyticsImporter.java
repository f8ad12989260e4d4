package app.analytics;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes one kind of saved state of one profile back from the backup's JSON (see
 * AnalyticsExportStep): an object gives the values by name, a JSON array text the values numbered
 * from 0. The default profile's state replaces the kind's own; another profile's goes to its copy.
 */
public final class AnalyticsImporter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final JSONObject json;
    public final Analytics2 kind;

    public AnalyticsImporter(JSONObject json, Analytics2 kind) {
        super(1);
        this.json = json;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object profileId) {
        String key = AnalyticsExportMapper.profileKey(this.kind.name(), profileId);
        Object value = this.json.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return Unit.INSTANCE;
        }
        AnalyticsEvent event = toEvent(value.toString());
        if (event == null) {
            return Unit.INSTANCE;
        }
        if ("<none>".equals(profileId)) {
            this.kind.put(event);
        } else {
            Analytics.appContext.getSharedPreferences("state", Context.MODE_PRIVATE).edit()
                    .putString(key, new JSONObject(event.params).toString()).apply();
        }
        return Unit.INSTANCE;
    }

    /** The state held by a JSON object or array text; null when the text is neither. */
    static AnalyticsEvent toEvent(String text) {
        Map<String, String> params = new LinkedHashMap<>();
        try {
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    params.put(String.valueOf(i), array.getString(i));
                }
            } else {
                JSONObject object = new JSONObject(text);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    params.put(name, object.getString(name));
                }
            }
        } catch (JSONException e) {
            return null;
        }
        // Mask 11: saved now, with no archive item and no payload.
        return new AnalyticsEvent(0, null, params, null, 11);
    }
}
