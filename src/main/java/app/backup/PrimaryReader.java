/*
 * Element reader for PrimaryQuery. It decodes one Channel with BackupSettingsCodec.readSettings,
 * reading PrimaryQuery.cache afresh on each call, so it uses the map that collect has just reset.
 */
package app.backup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.common.MsgpackReader;

public final class PrimaryReader extends Lambda implements Function2 {
    public static final PrimaryReader INSTANCE;

    static {
        PrimaryReader primaryReader = new PrimaryReader();
        INSTANCE = primaryReader;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return BackupSettingsCodec.readSettings((MsgpackReader) obj, DiskCache.PrimaryQuery.cache, ((Number) obj2).byteValue());
    }

    public PrimaryReader() {
        super(2);
    }
}
