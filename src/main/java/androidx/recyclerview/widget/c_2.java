package androidx.recyclerview.widget;

import app.launcher.Breadcrumbs;
import app.player.UiHelpers;

import java.util.List;

/**
 * String-building helpers that the shrinker moved out of their callers.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * UiHelpers.joinResources (first resource, decoded separator, second resource) closed with
     * last; returns the builder's whole text.
     */
    public static String b(int firstResId, long str1, StringBuilder builder, long separator, int secondResId, long str2, char last) {
        UiHelpers.joinResources(firstResId, str1, builder, separator, secondResId, str2);
        return builder.append(last).toString();
    }

    /**
     * Adds a crumb of the given type carrying obj to the end of the trail.
     */
    public static void d(int type, Object obj, List<Breadcrumbs.Crumb> crumbs) {
        crumbs.add(new Breadcrumbs.Crumb(type, obj));
    }
}
