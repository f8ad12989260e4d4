package app.backup;

import app.common.FormatKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.List;

/**
 * Writes the items to the cache file for the query in the given format. execute either
 * runs this directly or schedules it through AppGlobals.
 */
public final class WriteAction extends Lambda implements Function0 {
    public final DiskCache.Query<Object> query;
    public final FormatKind format;
    public final List<Object> items;

    public WriteAction(DiskCache.Query<Object> query, FormatKind format, List<Object> list) {
        super(0);
        this.query = query;
        this.format = format;
        this.items = list;
    }

    @Override
    public Object invoke() {
        DiskCache diskCache = DiskCache.instance;
        String str = query.key;
        FormatKind format = this.format;

        diskCache.write(str, format, new TypedListWriter(query, items));
        return Unit.INSTANCE;
    }
}
