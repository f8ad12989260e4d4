package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.BooleanPref;
import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Puts one stored preference of one profile into the backup's JSON under its profile key (see
 * AnalyticsExportMapper.profileKey). A value that is not set is left out.
 */
public final class BooleanPrefExporter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final BooleanPref pref;
    public final JSONObject json;

    public BooleanPrefExporter(BooleanPref pref, JSONObject json) {
        super(1);
        this.pref = pref;
        this.json = json;
    }

    @Override
    public Unit invoke(Object profileId) {
        String key = AnalyticsExportMapper.profileKey(this.pref.key, profileId);
        Object value = "<none>".equals(profileId) ? this.pref.getValue()
                : AppSettings2.options.getPreferences().getAll().get(key);
        if (value != null) {
            try {
                this.json.put(key, value.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return Unit.INSTANCE;
    }
}
