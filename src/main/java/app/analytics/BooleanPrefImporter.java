package app.analytics;

import org.json.JSONObject;

import app.prefs.BooleanPref;
import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes one stored preference of one profile back from the backup's JSON (see
 * BooleanPrefExporter); a key the backup does not hold leaves the preference as it is.
 */
public final class BooleanPrefImporter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final JSONObject json;
    public final BooleanPref pref;

    public BooleanPrefImporter(JSONObject json, BooleanPref pref) {
        super(1);
        this.json = json;
        this.pref = pref;
    }

    @Override
    public Unit invoke(Object profileId) {
        String key = AnalyticsExportMapper.profileKey(this.pref.key, profileId);
        if (!this.json.has(key)) {
            return Unit.INSTANCE;
        }
        String value = this.json.optString(key);
        if ("<none>".equals(profileId)) {
            this.pref.setValue(value);
        } else {
            AppSettings2.options.edit().putString(key, value).apply();
        }
        return Unit.INSTANCE;
    }
}
