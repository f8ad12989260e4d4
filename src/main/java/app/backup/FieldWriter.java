package app.backup;

import core.Unit;
import functions.BiConsumer;
import functions.Function1;
import internal.LambdaBase;
import storage.WriteContext;

/**
 * Writes one list element with the query's writer into the WriteContext captured at construction.
 * The element arrives as the invoke argument.
 */
public final class FieldWriter extends LambdaBase implements Function1 {
    public final DiskCache.Query<Object> query;
    public final WriteContext item;

    public FieldWriter(DiskCache.Query<Object> query, WriteContext writeContext) {
        super(1);
        this.query = query;
        this.item = writeContext;
    }

    @Override
    public Object invoke(Object obj) {

        BiConsumer biConsumer = query.writer;

        biConsumer.accept(item, obj);
        return Unit.INSTANCE;
    }
}
