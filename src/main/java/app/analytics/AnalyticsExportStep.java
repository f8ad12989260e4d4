package app.analytics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Puts one kind of saved state of one profile into the backup's JSON: the mapper turns the state
 * into text (or leaves the event, whose values go in as an object), null leaves the kind out. The
 * default profile's state is the kind's own; another profile's is its copy in the "state" file.
 */
public final class AnalyticsExportStep extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Analytics2 kind;
    public final Function2<Analytics2, AnalyticsEvent, Object> mapper;
    public final JSONObject json;

    public AnalyticsExportStep(Analytics2 kind, Function2<Analytics2, AnalyticsEvent, Object> mapper, JSONObject json) {
        super(1);
        this.kind = kind;
        this.mapper = mapper;
        this.json = json;
    }

    @Override
    public Unit invoke(Object profileId) {
        String key = AnalyticsExportMapper.profileKey(this.kind.name(), profileId);
        AnalyticsEvent event;
        if ("<none>".equals(profileId)) {
            event = this.kind.get();
        } else {
            String stored = Analytics.appContext.getSharedPreferences("state", Context.MODE_PRIVATE).getString(key, null);
            event = stored != null ? AnalyticsImporter.toEvent(stored) : null;
        }
        if (event == null) {
            return Unit.INSTANCE;
        }
        Object value = this.mapper.invoke(this.kind, event);
        try {
            if (value instanceof AnalyticsEvent) {
                this.json.put(key, new JSONObject(((AnalyticsEvent) value).params));
            } else if (value != null) {
                this.json.put(key, value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
