/*
 * Adapts a MessagePack writer into a one-argument function that writes each received Integer as an
 * int; SaveMapTask passes it to writeMap to write map values.
 */
package app.backup;

import app.common.MsgpackWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApplyIntCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final MsgpackWriter target;

    public ApplyIntCallback(MsgpackWriter v) {
        super(1);
        this.target = v;
    }

    @Override
    public Unit invoke(Integer v) {
        // Unboxing throws NullPointerException if a null value is passed in.
        this.target.writeInt(v.intValue());
        return Unit.INSTANCE;
    }
}
