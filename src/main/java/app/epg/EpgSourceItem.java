package app.epg;

import java.util.List;

/**
 * One guide source of a load: its number (for names in the log), its address (null for a
 * provider's own guide, loaded through its source) and the playlists whose channels it is matched
 * against (null for every channel).
 */
public final class EpgSourceItem {
    public final int number;
    public final String url;
    public final List<Integer> recordIds;
    /** Matched against every channel of the guide, hidden ones too. */
    public final boolean includeHidden;
    /** An address found by EpgUrlResolver: it only fills channels that have no programmes yet. */
    public final boolean fillOnly;
    /** The source asked for its guide to be left out of the load. */
    public final boolean ignored;

    /**
     * Each set bit of mask gives an argument its default: 2 url, 4 recordIds (null), 8
     * includeHidden, 16 fillOnly, 32 ignored (false).
     */
    public EpgSourceItem(int number, String url, List<Integer> recordIds, boolean includeHidden, boolean fillOnly, boolean ignored, int mask) {
        this.number = number;
        this.url = (mask & 2) != 0 ? null : url;
        this.recordIds = (mask & 4) != 0 ? null : recordIds;
        this.includeHidden = (mask & 8) == 0 && includeHidden;
        this.fillOnly = (mask & 16) == 0 && fillOnly;
        this.ignored = (mask & 32) == 0 && ignored;
    }

    @Override
    public String toString() {
        return "EpgSource{" + number + " " + url + " " + recordIds + "}";
    }
}
