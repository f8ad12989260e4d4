package app.backup;

/**
 * One favourite kept in the "vsgst" data file: the item's state key and playlist id, the name,
 * number, index and label it is matched on, and its url, extras and meta to rebuild it.
 * RecordReader reads and ArchiveCheck writes the fields in the order of the constructor.
 */
public final class FavoriteEntry {
    public final int stateKey;
    public final int sourceId;
    public final String name;
    public final int number;
    public final int index;
    public final String label;
    public final String url;
    public final String extra;
    public final String meta;

    public FavoriteEntry(int stateKey, int sourceId, String name, int number, int index, String label, String url,
            String extra, String meta) {
        this.stateKey = stateKey;
        this.sourceId = sourceId;
        this.name = name;
        this.number = number;
        this.index = index;
        this.label = label;
        this.url = url;
        this.extra = extra;
        this.meta = meta;
    }
}
