package app.json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Walks a JsonReader with callbacks. A Function0 reads one array element and returns it; a
 * Function1 gets each key of an object while the reader sits on that key's value and must consume
 * exactly one value. The callers name the two walks in several ways; each name takes either kind
 * of callback and walks an array for a Function0 and an object for a Function1.
 */
public final class JsonArrayHelper {
    public static final JsonArrayHelper INSTANCE = new JsonArrayHelper();
    public static final JsonArrayHelper instance = INSTANCE;

    private JsonArrayHelper() {
    }

    /** The when-mapping of JsonToken: BOOLEAN 1, NUMBER 2, STRING 3, NULL 4. */
    public static final class TokenMappings {
        public static final int[] $SwitchMap$android$util$JsonToken = new int[JsonToken.values().length];

        static {
            $SwitchMap$android$util$JsonToken[JsonToken.BOOLEAN.ordinal()] = 1;
            $SwitchMap$android$util$JsonToken[JsonToken.NUMBER.ordinal()] = 2;
            $SwitchMap$android$util$JsonToken[JsonToken.STRING.ordinal()] = 3;
            $SwitchMap$android$util$JsonToken[JsonToken.NULL.ordinal()] = 4;
        }
    }

    /**
     * Reads an array, calling element once per element; a null array gives an empty list. A caller
     * that has begun the array itself gets the remaining elements and ends it itself.
     */
    public static <T> ArrayList<T> readArray(JsonReader reader, Function0<? extends T> element) {
        ArrayList<T> out = new ArrayList<>();
        try {
            JsonToken token = reader.peek();
            if (token == JsonToken.NULL) {
                reader.nextNull();
                return out;
            }
            boolean own = token == JsonToken.BEGIN_ARRAY;
            if (own) {
                reader.beginArray();
            }
            while (reader.hasNext()) {
                out.add(element.invoke());
            }
            if (own) {
                reader.endArray();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return out;
    }

    /**
     * Reads an object, calling field with each key; a null object is consumed and skipped. A
     * caller that has begun the object itself gets the remaining keys and ends it itself.
     */
    public static void readObject(JsonReader reader, Function1<? super String, ?> field) {
        try {
            JsonToken token = reader.peek();
            if (token == JsonToken.NULL) {
                reader.nextNull();
                return;
            }
            boolean own = token == JsonToken.BEGIN_OBJECT;
            if (own) {
                reader.beginObject();
            }
            while (reader.hasNext()) {
                field.invoke(reader.nextName());
            }
            if (own) {
                reader.endObject();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static void readObject(JsonReader reader, Function0<?> element) {
        readArray(reader, element);
    }

    public static <T> ArrayList<T> forEachField(JsonReader reader, Function0<? extends T> element) {
        return readArray(reader, element);
    }

    public static void forEachField(JsonReader reader, Function1<? super String, ?> field) {
        readObject(reader, field);
    }

    public static void readFields(JsonReader reader, Function1<? super String, ?> field) {
        readObject(reader, field);
    }

    public static void readEach(JsonReader reader, Function1<? super String, ?> field) {
        readObject(reader, field);
    }

    public static <T> ArrayList<T> readList(JsonReader reader, Function0<? extends T> element) {
        return readArray(reader, element);
    }

    public static void forEachElement(JsonReader reader, Function1<? super String, ?> field) {
        readObject(reader, field);
    }

    public static <T> ArrayList<T> forEachElement(JsonReader reader, Function0<? extends T> element) {
        return readArray(reader, element);
    }

    public static void readObjectFields(JsonReader reader, Function1<? super String, ?> field) {
        readObject(reader, field);
    }

    public static void readValues(JsonReader reader, Function1<? super String, ?> field) {
        readObject(reader, field);
    }

    public static <T> ArrayList<T> forEachEntry(JsonReader reader, Function0<? extends T> element) {
        return readArray(reader, element);
    }

    /** A lenient reader over the stream. */
    public static JsonReader createReader(Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.setLenient(true);
        return jsonReader;
    }

    public static JsonReader newReader(String json) {
        return createReader(new StringReader(json));
    }

    /** A boolean from true/false, a number (non-zero is true) or a string ("true" or "1"). */
    public static boolean readBoolean(JsonReader reader) {
        Boolean value = nextBooleanOrNull(reader);
        return value != null && value;
    }

    /** Like readBoolean, but a JSON null gives null. */
    public static Boolean nextBooleanOrNull(JsonReader reader) {
        try {
            JsonToken token = reader.peek();
            switch (token == null ? -1 : TokenMappings.$SwitchMap$android$util$JsonToken[token.ordinal()]) {
                case 1:
                    return reader.nextBoolean();
                case 2:
                    return reader.nextDouble() != 0.0d;
                case 3: {
                    String text = reader.nextString().trim();
                    return text.equalsIgnoreCase("true") || text.equals("1");
                }
                case 4:
                    reader.nextNull();
                    return null;
                default:
                    reader.skipValue();
                    return null;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The keys of a flat JSON object with each value as text (a nested object or array as its
     * JSON text, a JSON null left out). Null, blank or malformed input gives an empty map.
     */
    public static Map<String, String> parseMap(String json) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (json == null || json.trim().isEmpty()) {
            return map;
        }
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!object.isNull(key)) {
                    map.put(key, String.valueOf(object.get(key)));
                }
            }
        } catch (org.json.JSONException e) {
            map.clear();
        }
        return map;
    }

    public static Map<String, String> parseJsonMap(String json) {
        return parseMap(json);
    }

    public static Map<String, String> parseJsonObjectMap(String json) {
        return parseMap(json);
    }

    /** Request headers given as a JSON object of names to values. */
    public static Map<String, String> parseHeaders(String json) {
        return parseMap(json);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
