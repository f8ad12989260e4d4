/*
 * Writes one StateSnapshot in this order: name, path, index, item strings. StateSnapshotTask reads
 * the same fields in the same order, so the two must change together.
 */
package app.backup;

import app.common.MsgpackWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreStateCallback extends Lambda<Unit> implements Function1<StateSnapshot, Unit> {
    public final MsgpackWriter target;

    public RestoreStateCallback(MsgpackWriter v) {
        super(1);
        this.target = v;
    }

    @Override
    public Unit invoke(StateSnapshot v) {
        StateSnapshot it = v;
        this.target.writeString(it.name);
        this.target.writeString(it.path);
        this.target.writeInt(it.index);
        this.target.writeStrings(it.items);
        return Unit.INSTANCE;
    }
}
