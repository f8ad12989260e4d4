package app.util;

import android.net.Uri;

/** A short name for an address, for log lines: its host, else its last path segment. */
public final class ChannelNameFormatter {
    public static final ChannelNameFormatter INSTANCE = new ChannelNameFormatter();

    private ChannelNameFormatter() {
    }

    public final String format(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String name = AppUtils.trimToNull(uri.getHost());
        if (name == null) {
            name = AppUtils.trimToNull(uri.getLastPathSegment());
        }
        return name != null ? name : url;
    }
}
