package android.support.v4.media;

import app.launcher.Breadcrumbs;
import app.player.AppBase;

import java.util.List;

/**
 * String-building helpers that the shrinker moved out of their callers.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * Appends the app's string resource resId to the builder and returns the builder's whole text.
     */
    public static String c(int resId, StringBuilder builder) {
        builder.append(AppBase.getInstance().getString(resId));
        return builder.toString();
    }

    public static String d(String first, int number, String last) {
        return first + number + last;
    }

    public static String e(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Adds a crumb of the given type carrying obj to the end of the trail.
     */
    public static void f(int type, Object obj, List<Breadcrumbs.Crumb> crumbs) {
        crumbs.add(new Breadcrumbs.Crumb(type, obj));
    }
}
