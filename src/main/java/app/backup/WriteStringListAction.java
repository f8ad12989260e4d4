/*
 * Writes the held list in one writeStrings call on the writer it receives. SendListAction hands it
 * to DataFileStore.save as the block that writes the payload.
 */
package app.backup;

import java.util.List;

import app.common.MsgpackWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WriteStringListAction extends Lambda implements Function1 {
    public final List<String> lines;

    @Override
    public Object invoke(Object obj) {
        MsgpackWriter it = (MsgpackWriter) obj;
        it.writeStrings(this.lines);
        return Unit.INSTANCE;
    }

    public WriteStringListAction(List<String> lines) {
        super(1);
        this.lines = lines;
    }
}
