package app.backup;

import app.channels.Channel;
import core.Unit;
import functions.BiConsumer;
import internal.LambdaBase;
import storage.WriteContext;

/**
 * Element writer for IndexedQuery. It writes one Channel through writeSettings, the call paired
 * with readSettings in IndexReader.
 */
public final class IndexedWriter extends LambdaBase implements BiConsumer {
    public static final IndexedWriter INSTANCE;

    static {
        IndexedWriter indexedWriter = new IndexedWriter();
        INSTANCE = indexedWriter;
    }

    @Override
    public Object accept(Object obj, Object obj2) {
        BackupSettingsCodec.writeSettings((WriteContext) obj, (Channel) obj2);
        return Unit.INSTANCE;
    }

    public IndexedWriter() {
        super(2);
    }
}
