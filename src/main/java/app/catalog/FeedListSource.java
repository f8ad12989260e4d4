package app.catalog;

/**
 * A provider whose channel list is a feed at the playlist's url, in any dialect SourceBase reads
 * (M3U, XML track list, Enigma2 bouquet).
 */
public final class FeedListSource extends SourceBase {
    public FeedListSource() {
        super(null, null, null, null, null, 31);
    }
}
