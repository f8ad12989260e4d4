/*
 * Wraps one fixed address as a no-argument function whose invoke returns it unchanged.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The server address the user set (UrlBuilder.customUrl). */
public final class CustomUrl extends Lambda<String> implements Function0<String> {
    public final String url;

    public CustomUrl(String url) {
        super(0);
        this.url = url;
    }

    @Override
    public String invoke() {
        return url;
    }
}
