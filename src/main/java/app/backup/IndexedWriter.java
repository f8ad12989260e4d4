/*
 * Stateless element writer for IndexedQuery. It packs one Channel with
 * BackupSettingsCodec.writeSettings, and its single INSTANCE is shared by every IndexedQuery.
 */
package app.backup;

import app.channels.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.common.MsgpackWriter;

public final class IndexedWriter extends Lambda implements Function2 {
    public static final IndexedWriter INSTANCE;

    static {
        IndexedWriter indexedWriter = new IndexedWriter();
        INSTANCE = indexedWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BackupSettingsCodec.writeSettings((MsgpackWriter) obj, (Channel) obj2);
        return Unit.INSTANCE;
    }

    public IndexedWriter() {
        super(2);
    }
}
