/*
 * Scans a JSON array of archive entries for one whose start and end values, parsed as longs with 0
 * as fallback, enclose targetSeconds. It then requests details for that entry's id and stores the
 * first space-delimited token of the returned url in the shared result ref. EpgArchiveResolver
 * passes it to RequestRunner.fetchItems with a ResultPresentCheck over the same ObjectRef, and
 * reads result once the fetch returns. Any Throwable leaves invoke unwrapped through rethrow.
 */
package app.catalog;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppUtils;
import app.json.JsonUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import strings.StringDecoder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

/**
 * Looks for the archive entry covering the target time and stores its stream url.
 */
public final class ArchiveEntryMatcher extends Lambda implements Function1 {
    /**
     * Seconds value the matching entry must cover; EpgArchiveResolver supplies the programme
     * midpoint here.
     */
    public final long targetSeconds;
    public final VodSource source;
    /**
     * Shared output slot. Within this class it is written only on a match, and ResultPresentCheck
     * and the resolver read it.
     */
    public final ObjectRef<String> result;

    @Override
    public Object invoke(Object o) {
        try {
            JSONArray array = (JSONArray) o;
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String startText = JsonUtils.optStringByKey(-3003198190986785084L, jsonObject);
                // end stays 0 when its field is absent or unparsable, so such an entry can only
                // match a target of 0 or less.
                long end = 0L;
                long start;
                if (startText != null) {
                    jsonObject.toString();
                    start = AppUtils.parseLong(startText, 0L);
                } else {
                    start = 0L;
                }
                String endText = JsonUtils.optStringByKey(-3003198259706261820L, jsonObject);
                if (endText != null) {
                    jsonObject.toString();
                    end = AppUtils.parseLong(endText, 0L);
                }
                long target = targetSeconds;
                // Both bounds are inclusive: with start 100 and end 200, targets 100, 150 and 200
                // match and 201 does not.
                if (start <= target && target <= end) {
                    String entryId = jsonObject.optString(StringDecoder.decode(-3003198324130771260L));
                    if (entryId != null) {
                        RequestRunner value = source.session.getValue();
                        // Retry budget of 2, handed to CounterFilter through a mutable IntRef
                        // rather than a plain int.
                        IntRef retries = new IntRef();
                        retries.element = 2;
                        Pair[] query = new Pair[8];
                        String key0 = StringDecoder.decode(-3003194797962621244L);
                        String value0 = StringDecoder.decode(-3003194819437457724L);
                        query[0] = new Pair<>(key0, value0);
                        String key1 = StringDecoder.decode(-3003194866682097980L);
                        String value1 = StringDecoder.decode(-3003194896746869052L);
                        query[1] = new Pair<>(key1, value1);
                        String key2 = StringDecoder.decode(-3003194948286476604L);
                        String value2 = StringDecoder.decode(-3003194965466345788L) + entryId
                                + StringDecoder.decode(-3003195021300920636L);
                        query[2] = new Pair<>(key2, value2);
                        String key3 = StringDecoder.decode(-3003195042775757116L);
                        String value3 = StringDecoder.decode(-3003195072840528188L);
                        query[3] = new Pair<>(key3, value3);
                        String key4 = StringDecoder.decode(-3003195077135495484L);
                        String value4 = StringDecoder.decode(-3003195141560004924L);
                        query[4] = new Pair<>(key4, value4);
                        String key5 = StringDecoder.decode(-3003195145854972220L);
                        String value5 = StringDecoder.decode(-3003195193099612476L);
                        query[5] = new Pair<>(key5, value5);
                        String key6 = StringDecoder.decode(-3003195201689547068L);
                        String value6 = StringDecoder.decode(-3003195240344252732L);
                        query[6] = new Pair<>(key6, value6);
                        String key7 = StringDecoder.decode(-3003195248934187324L);
                        String value7 = StringDecoder.decode(-3003195334833533244L);
                        query[7] = new Pair<>(key7, value7);
                        String response = RequestRunner.requestJson(value, MapsKt.linkedMapOf(query), false, false,
                                new CounterFilter(retries), false, 22);
                        String dataKey = StringDecoder.decode(-3003203271933096252L);
                        // A null or blank response is replaced by a fixed decoded body, so the
                        // JSONObject constructor never receives null.
                        String body = AppUtils.trimToNull(response);
                        if (body == null) {
                            body = StringDecoder.decode(-3003202902565908796L);
                        }
                        // When the data value is missing or is not a JSONObject, an empty object
                        // stands in, so the url lookup falls back to optString's default instead
                        // of failing on a cast.
                        Object data = new JSONObject(body).opt(dataKey);
                        String url = (data == null ? new JSONObject()
                                : !(data instanceof JSONObject) ? new JSONObject() : (JSONObject) data)
                                .optString(StringDecoder.decode(-3003198337015673148L));
                        if (url != null) {
                            result.element = StringsKt.contains(url, ' ', false)
                                    ? StringsKt.substringBefore(url, ' ', url) : url;
                            // The first covering entry that yields a url ends the scan; later
                            // overlapping entries are never requested.
                            break;
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The unchecked type parameter of rethrow lets checked exceptions leave invoke, which
            // cannot declare them, without being wrapped.
            throw rethrow(thrown);
        }
    }

    public ArchiveEntryMatcher(long targetSeconds, VodSource source, ObjectRef<String> result) {
        super(1);
        this.targetSeconds = targetSeconds;
        this.source = source;
        this.result = result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
