package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.io.OutputStream;
import org.msgpack.core.buffer.OutputStreamBufferOutput;
import packing.PackCodec;
import packing.PackWriter;
import storage.WriteContext;
import kotlin.io.CloseableKt;

/**
 * Wraps the stream in a PackWriter using the default buffer size from PackCodec, then runs the
 * block on a WriteContext over it.
 */
public final class StreamWriter extends Lambda implements Function1 {
    public final Function1<WriteContext, Unit> block;

    @Override
    public Object invoke(Object obj) {
        OutputStream outputStream = (OutputStream) obj;
        Function1<WriteContext, Unit> function1 = block;

        PackCodec.PackOptions packOptions = PackCodec.DEFAULT_OPTIONS;
        OutputStreamBufferOutput output = new OutputStreamBufferOutput(outputStream, packOptions.bufferSize);
        PackWriter packer = new PackWriter(output, packOptions);

        // The packer is closed even when the block throws, and the original throwable is then
        // rethrown.
        try {
            function1.invoke(new WriteContext(packer));
        } catch (Throwable th) {
            CloseableKt.closeFinally(packer, th);
            throw th;
        }
        CloseableKt.closeFinally(packer, null);
        return Unit.INSTANCE;
    }

    public StreamWriter(Function1<? super WriteContext, Unit> function1) {
        super(1);
        this.block = (Function1<WriteContext, Unit>) function1;
    }
}
