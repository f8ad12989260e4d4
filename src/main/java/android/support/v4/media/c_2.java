package android.support.v4.media;

import android.util.JsonReader;
import android.util.JsonToken;

import app.launcher.Breadcrumbs;
import app.player.AppBase;

import java.util.List;

import strings.StringDecoder;

/**
 * String-building helpers that the shrinker moved out of their callers.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * The app's string resource resId. The text for id is decoded and dropped, as in the callers'
     * own copies of this step (UiHelpers.joinResources).
     */
    public static String a(int resId, long id) {
        String text = AppBase.getInstance().getString(resId);
        StringDecoder.decode(id);
        return text;
    }

    /**
     * Reads one string value; a JSON null is consumed and gives null. Reader exceptions pass
     * through unchanged.
     */
    public static String b(JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return reader.nextString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * An empty builder. The text for id is decoded and dropped.
     */
    public static StringBuilder c(long id) {
        StringDecoder.decode(id);
        return new StringBuilder();
    }

    public static StringBuilder d(String start) {
        return new StringBuilder().append(start);
    }

    /**
     * Adds a crumb of the given type carrying obj to the end of the trail.
     */
    public static void e(int type, Object obj, List<Breadcrumbs.Crumb> crumbs) {
        crumbs.add(new Breadcrumbs.Crumb(type, obj));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
