package app.backup;

import functions.BiConsumer;
import internal.LambdaBase;
import storage.ReadContext;

/**
 * Element reader for PrimaryQuery. It fills the static PrimaryQuery.cache, which collect replaces
 * before each read.
 */
public final class PrimaryReader extends LambdaBase implements BiConsumer {
    public static final PrimaryReader INSTANCE;

    static {
        PrimaryReader primaryReader = new PrimaryReader();
        INSTANCE = primaryReader;
    }

    @Override
    public Object accept(Object obj, Object obj2) {
        return BackupSettingsCodec.readSettings((ReadContext) obj, DiskCache.PrimaryQuery.cache, ((Number) obj2).byteValue());
    }

    public PrimaryReader() {
        super(2);
    }
}
