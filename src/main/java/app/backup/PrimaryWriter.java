package app.backup;

import app.channels.Channel;
import core.Unit;
import functions.BiConsumer;
import internal.LambdaBase;
import storage.WriteContext;

/**
 * Element writer for PrimaryQuery. It writes one Channel through writeSettings, the call paired
 * with readSettings in PrimaryReader.
 */
public final class PrimaryWriter extends LambdaBase implements BiConsumer {
    public static final PrimaryWriter INSTANCE;

    static {
        PrimaryWriter primaryWriter = new PrimaryWriter();
        INSTANCE = primaryWriter;
    }

    @Override
    public Object accept(Object obj, Object obj2) {
        BackupSettingsCodec.writeSettings((WriteContext) obj, (Channel) obj2);
        return Unit.INSTANCE;
    }

    public PrimaryWriter() {
        super(2);
    }
}
