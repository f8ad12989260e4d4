/*
 * Maps an Analytics2 key and its AnalyticsEvent to the value written into the export JSON. The
 * first constructor flag turns every entry into null. Otherwise STUDIO becomes a JSON array string
 * of all parameter values, and EPG a JSON array string of parameter values, optionally filtered by
 * the channel guide. Any other key returns the event unchanged.
 */
package app.backup;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import strings.StringDecoder;

import org.json.JSONArray;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsValueMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final boolean exportAll;
    public final boolean rawValues;

    public SettingsValueMapper(boolean exportAll, boolean rawValues) {
        super(2);
        this.exportAll = exportAll;
        this.rawValues = rawValues;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Analytics2 key = (Analytics2) obj;
        AnalyticsEvent event = (AnalyticsEvent) obj2;
        Object result = event;
        StringDecoder.decode(-3003149722280849724L);
        StringDecoder.decode(-3003149739460718908L);
        
        // SettingsCodec passes compactMode here, so a compact export maps every entry to null.
        if (this.exportAll) {
            return null;
        }

        // The EPG and STUDIO entries are exported as JSON arrays of their parameter values; others are passed through.
        int ordinal = key.ordinal();
        if (ordinal != Analytics2.EPG.ordinal()) {
            if (ordinal == Analytics2.STUDIO.ordinal()) {
                Collection<String> values = event.params.values();
                result = new JSONArray(values).toString();
                StringDecoder.decode(-3003149984273854780L);
                return result;
            }
            return result;
        }

        // Unless raw values are requested, keep only the entries known to the channel guide.
        Map map;
        if (this.rawValues) {
            map = event.params;
        } else {
            Map<String, String> params = event.params;
            map = new LinkedHashMap<>();
            for (Map.Entry entry : params.entrySet()) {
                ChannelRepository repo = ChannelRepository.INSTANCE;
                ChannelGuide guide = ChannelRepository.guide;
                String key2 = (String) entry.getKey();
                // Parameters whose key has no program in the channel guide are dropped;
                // LinkedHashMap keeps the original order.
                Object program = ChannelGuide.findProgram$default(guide, key2, null, 2);
                if (program != null) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }

        Collection<String> values = map.values();
        // Only the values are kept, not the keys. Example: params {a=1, b=2}, with only a found in
        // the guide and rawValues false, give ["1"].
        result = new JSONArray(values).toString();
        StringDecoder.decode(-3003149765230522684L);
        return result;
    }
}
