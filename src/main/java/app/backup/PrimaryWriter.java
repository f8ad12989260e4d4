/*
 * Stateless element writer for PrimaryQuery. It packs one Channel with
 * BackupSettingsCodec.writeSettings, the same encoding IndexedWriter uses, so either reader can
 * decode it.
 */
package app.backup;

import app.channels.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.common.MsgpackWriter;

public final class PrimaryWriter extends Lambda implements Function2 {
    public static final PrimaryWriter INSTANCE;

    static {
        PrimaryWriter primaryWriter = new PrimaryWriter();
        INSTANCE = primaryWriter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BackupSettingsCodec.writeSettings((MsgpackWriter) obj, (Channel) obj2);
        return Unit.INSTANCE;
    }

    public PrimaryWriter() {
        super(2);
    }
}
