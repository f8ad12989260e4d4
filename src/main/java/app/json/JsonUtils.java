package app.json;

import java.util.List;

import org.json.JSONObject;

import strings.StringDecoder;

/** Small helpers for JSON fields, text and lists. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * The string under the key with the given hidden id, or null when the key is missing, holds
     * JSON null or is empty.
     */
    public static String optStringByKey(long keyId, JSONObject object) {
        String key = StringDecoder.decode(keyId);
        if (object == null || object.isNull(key)) {
            return null;
        }
        String value = object.optString(key);
        return value.isEmpty() ? null : value;
    }

    public static String optString(long keyId, JSONObject object) {
        return optStringByKey(keyId, object);
    }

    public static String optStringField(long keyId, JSONObject object) {
        return optStringByKey(keyId, object);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    /** The element that stands fromEnd places from the end: 1 is the last, 2 the one before. */
    public static <T> T elementAt(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** A builder that starts with the one character. */
    public static StringBuilder newBuilder(char first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder builderOf(char first) {
        return newBuilder(first);
    }
}
