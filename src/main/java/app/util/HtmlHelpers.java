package app.util;

import android.os.Build;
import android.text.Html;

/**
 * Plain text of an HTML fragment: tags dropped, entities and line breaks resolved.
 */
public final class HtmlHelpers {

    private HtmlHelpers() {
    }

    public static String fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return Html.fromHtml(html).toString();
    }
}
