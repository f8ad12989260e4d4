/*
 * Reads a MessagePack list of favorite records and decodes each element with a RecordReader bound
 * to the same reader. Decoded records are appended to the supplied list, never replacing its
 * contents. A nil list leaves it unchanged.
 */
package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;
import app.common.MsgpackReader;

public final class RecordCollector extends Lambda implements Function1 {
    public final ArrayList<FavoriteEntry> records;

    public RecordCollector(ArrayList<FavoriteEntry> arrayList) {
        super(1);
        this.records = arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        RecordReader recordReader;
        MsgpackReader readContext = (MsgpackReader) obj;
        recordReader = new RecordReader(readContext);
        List readList = readContext.readList(recordReader);
        if (readList != null) {
            records.addAll(readList);
        }
        return Unit.INSTANCE;
    }
}
