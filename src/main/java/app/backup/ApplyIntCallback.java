package app.backup;

import app.common.DataWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes one map value as an int, mirroring LoadSourceTask. A null value throws on unboxing.
 */
public final class ApplyIntCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final DataWriter target;

    public ApplyIntCallback(DataWriter v) {
        super(1);
        this.target = v;
    }

    @Override
    public Unit invoke(Integer v) {
        this.target.stats.writeInt(v.intValue());
        return Unit.INSTANCE;
    }
}
