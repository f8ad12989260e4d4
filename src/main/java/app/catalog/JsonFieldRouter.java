/*
 * Dispatches one JSON field by key. It first switches on the key's hashCode and then confirms with
 * equals, the usual compiled form of a switch on strings. For two keys the value is walked with
 * JsonArrayHelper.readEach and a JsonStringFieldReader, which can store a string into the shared
 * valueHolder. Every other key, including a hash match whose text differs, has its value skipped.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import strings.StringDecoder;

public final class JsonFieldRouter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;
    /**
     * This Ref.ObjectRef is shared with the caller and with each JsonStringFieldReader created
     * here, so a string found deep inside the value is visible to the caller after invoke returns.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> valueHolder;

    public JsonFieldRouter(JsonReader jsonReader, kotlin.jvm.internal.Ref.ObjectRef<String> valueHolder) {
        super(1);
        this.reader = jsonReader;
        this.valueHolder = valueHolder;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String str = (String) obj;
            StringDecoder.decode(-3003207111633858876L);
            kotlin.jvm.internal.Ref.ObjectRef<String> valueHolder = this.valueHolder;
            JsonReader jsonReader = this.reader;
            switch (str.hashCode()) {
                case 112784:
                    if (str.equals(StringDecoder.decode(-3003207133108695356L))) {
                        JsonArrayHelper.readEach(jsonReader, new JsonStringFieldReader(valueHolder, jsonReader, str));
                        break;
                    }
                    // Different keys can share a hashCode, so a hash match with unequal text must
                    // still consume its value to keep the reader in step.
                    jsonReader.skipValue();
                    break;
                case 3322092:
                    if (str.equals(StringDecoder.decode(-3003207184648302908L))) {
                        JsonArrayHelper.readEach(jsonReader, new JsonStringFieldReader(valueHolder, jsonReader, str));
                        break;
                    }
                    jsonReader.skipValue();
                    break;
                case 1984987798:
                    if (str.equals(StringDecoder.decode(-3003207150288564540L))) {
                        jsonReader.skipValue();
                        break;
                    }
                    jsonReader.skipValue();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
