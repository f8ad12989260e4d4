package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.common.MsgpackWriter;

/**
 * Writes one list element with the query's writer into the MsgpackWriter captured at construction.
 * The element arrives as the invoke argument.
 */
public final class FieldWriter extends Lambda implements Function1 {
    public final DiskCache.Query<Object> query;
    public final MsgpackWriter item;

    public FieldWriter(DiskCache.Query<Object> query, MsgpackWriter writeContext) {
        super(1);
        this.query = query;
        this.item = writeContext;
    }

    @Override
    public Object invoke(Object obj) {

        Function2 biConsumer = query.writer;

        biConsumer.invoke(item, obj);
        return Unit.INSTANCE;
    }
}
