/*
 * Packs a query's type byte followed by its items as one MessagePack list, the layout
 * Query.collect expects. A FieldWriter bound to the same MsgpackWriter encodes each item with the
 * query's writer.
 */
package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import app.common.MsgpackWriter;

public final class TypedListWriter extends Lambda implements Function1 {
    public final DiskCache.Query<Object> query;
    public final List<Object> items;

    public TypedListWriter(DiskCache.Query<Object> query, List<Object> list) {
        super(1);
        this.query = query;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj) {
        MsgpackWriter writeContext = (MsgpackWriter) obj;
        writeContext.writeByte(query.type);
        writeContext.writeList(items, new FieldWriter(query, writeContext));
        return Unit.INSTANCE;
    }
}
