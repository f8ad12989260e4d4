/*
 * Fetches a value for one quality level. It copies the shared request parameters, adds the quality
 * as a parameter and runs the request through RequestRunner. The quality is then paired with a
 * field read from an object in the JSON response.
 */
package app.catalog;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import strings.StringDecoder;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import app.util.RandomUtils;
import kotlin.jvm.internal.Lambda;

public final class QualityMapper extends Lambda<Pair<? extends Integer, ? extends Object>> implements Function1<Number, Pair<? extends Integer, ? extends Object>> {
    public final RequestRunner config;
    public final LinkedHashMap<String, String> params;
    public final boolean useCache;

    @Override // Function1
    public Pair<? extends Integer, ? extends Object> invoke(Number num) {
        return invoke(num.intValue());
    }

    public QualityMapper(RequestRunner requestRunner, LinkedHashMap<String, String> params, boolean useCache) {
        super(1);
        this.config = requestRunner;
        this.params = params;
        this.useCache = useCache;
    }

    public final Pair<Integer, Object> invoke(int quality) {
        RequestRunner requestRunner = this.config;
        // A fresh copy per call leaves the shared params map unchanged, so one mapper can serve
        // several qualities without earlier values leaking in; LinkedHashMap keeps the parameter
        // order.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(this.params);
        // For quality 720 the added parameter value is the string "720".
        linkedHashMap.put(StringDecoder.decode(-3003188604619780412L), String.valueOf(quality));
        JSONObject config = RandomUtils.optObject(RandomUtils.parseJsonOrNull(RequestRunner.execute(requestRunner, linkedHashMap, false, false, null, this.useCache, 14)), StringDecoder.decode(-3003188613209715004L));
        // When the object lookup yields null, an empty JSONObject stands in, so opt returns null
        // and the pair becomes (quality, null).
        if (config == null) {
            config = new JSONObject();
        }
        // The quality is returned alongside the value so results for several levels can be told
        // apart.
        return new Pair<>(Integer.valueOf(quality), config.opt(StringDecoder.decode(-3003188626094616892L)));
    }
}
