/*
 * Runs a writing block on a MsgpackWriter over the given output stream. The packer is closed after
 * the block, which flushes its buffered bytes to the stream.
 */
package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.io.OutputStream;
import org.msgpack.core.buffer.OutputStreamBufferOutput;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import app.common.MsgpackWriter;
import kotlin.io.CloseableKt;

/**
 * Wraps the stream in a MessagePacker using the default buffer size from MessagePack, then runs the
 * block on a MsgpackWriter over it.
 */
public final class StreamWriter extends Lambda implements Function1 {
    public final Function1<MsgpackWriter, Unit> block;

    @Override
    public Object invoke(Object obj) {
        OutputStream outputStream = (OutputStream) obj;
        Function1<MsgpackWriter, Unit> function1 = block;

        MessagePack.PackerConfig packOptions = MessagePack.DEFAULT_PACKER_CONFIG;
        OutputStreamBufferOutput output = new OutputStreamBufferOutput(outputStream, packOptions.getBufferSize());
        MessagePacker packer = packOptions.newPacker(output);

        try {
            function1.invoke(new MsgpackWriter(packer));
        } catch (Throwable th) {
            // On failure the packer is still closed, and any close error is added to the original
            // as a suppressed exception.
            CloseableKt.closeFinally(packer, th);
            throw th;
        }
        CloseableKt.closeFinally(packer, null);
        return Unit.INSTANCE;
    }

    public StreamWriter(Function1<? super MsgpackWriter, Unit> function1) {
        super(1);
        this.block = (Function1<MsgpackWriter, Unit>) function1;
    }
}
