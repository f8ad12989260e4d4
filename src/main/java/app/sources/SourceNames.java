package app.sources;

import android.net.Uri;

import app.util.AppUtils;

/** Names for guide sources the user adds without one. */
public final class SourceNames {
    public static final SourceNames INSTANCE = new SourceNames();

    private SourceNames() {
    }

    /** The host of the source's address ("epg.example.com" for http://epg.example.com/g.xml); null without one. */
    public String lookupName(String url) {
        try {
            return AppUtils.trimToNull(Uri.parse(url).getHost());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
