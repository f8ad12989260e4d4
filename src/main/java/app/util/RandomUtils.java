package app.util;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.random.Random;

/**
 * Lengths of time in milliseconds, random delays between two lengths, and JSON objects from text.
 */
public final class RandomUtils {
    private RandomUtils() {
    }

    public static long seconds(Number count) {
        return (long) (count.doubleValue() * 1000.0);
    }

    public static long minutes(Number count) {
        return (long) (count.doubleValue() * 60000.0);
    }

    public static long hours(Number count) {
        return (long) (count.doubleValue() * 3600000.0);
    }

    public static long days(Number count) {
        return (long) (count.doubleValue() * 86400000.0);
    }

    /** A random length from shortest (included) to longest (excluded). */
    public static long between(long shortest, long longest) {
        return longest <= shortest ? shortest : Random.Default.nextLong(shortest, longest);
    }

    /** The color with the given alpha (0..255) in place of its own. */
    public static int adjustAlpha(int color, int alpha) {
        return (color & 0xFFFFFF) | (alpha << 24);
    }

    /** The JSON object in text, or null when the text is null or no JSON object. */
    public static JSONObject parseJsonOrNull(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The object under key, or null when json is null or holds no object there. */
    public static JSONObject optObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }
}
