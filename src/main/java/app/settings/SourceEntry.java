package app.settings;

import app.sources.SourceNames;
import app.util.AppUtils;

/** A guide source the user added: its name and address, stored as "name,url". */
public final class SourceEntry {
    public final String name;
    public final String url;

    public SourceEntry(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /** Reads "name,url", or a bare url, which gets a known name or the url as its name. */
    public static SourceEntry parse(String text) {
        int comma = text.lastIndexOf(',');
        String url = text.substring(comma + 1).trim();
        String name = comma < 0 ? null : AppUtils.trimToNull(text.substring(0, comma));
        if (name == null) {
            name = SourceNames.INSTANCE.lookupName(url);
        }
        return new SourceEntry(name != null ? name : url, url);
    }

    @Override
    public String toString() {
        return name + "," + url;
    }
}
