/*
 * Adapts a block that writes through MsgpackWriter into a function over an OutputStream. A
 * MessagePacker is wrapped around the stream, using the default config's buffer size, and the
 * packer is closed once the block returns or throws.
 */
package app.backup;

import java.io.OutputStream;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.buffer.OutputStreamBufferOutput;

import app.common.MsgpackWriter;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MsgpackStreamWriter extends Lambda implements Function1 {
    public final Function1<MsgpackWriter, Unit> block;

    @Override
    public Object invoke(Object obj) {
        OutputStream it = (OutputStream) obj;
        Function1<MsgpackWriter, Unit> lVar = this.block;
        MessagePack.PackerConfig config = MessagePack.DEFAULT_PACKER_CONFIG;
        OutputStreamBufferOutput output = new OutputStreamBufferOutput(it, config.getBufferSize());
        MessagePacker packer = config.newPacker(output);
        try {
            lVar.invoke(new MsgpackWriter(packer));
        } catch (Throwable e) {
            // The original exception is rethrown; closeFinally closes the packer and attaches any
            // failure from close as a suppressed exception, so the block's error is the one that
            // surfaces.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(packer, e);
            }
        }
        // Reached only on success; closing the packer writes out bytes still held in its buffer.
        CloseableKt.closeFinally(packer, null);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public MsgpackStreamWriter(Function1<? super MsgpackWriter, Unit> block) {
        super(1);
        this.block = (Function1<MsgpackWriter, Unit>) block;
    }
}
