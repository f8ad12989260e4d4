/*
 * Decodes one favorite record in a fixed field order: two ints, a string, two shorts, then four
 * strings. A nil first string becomes empty. Java evaluates constructor arguments left to right,
 * so the remaining fields are read in argument order.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.common.MsgpackReader;

public final class RecordReader extends Lambda implements Function0 {
    public final MsgpackReader reader;

    public RecordReader(MsgpackReader readContext) {
        super(0);
        this.reader = readContext;
    }

    @Override
    public Object invoke() {
        int readInt = reader.readInt();
        int readInt2 = reader.readInt();
        String readString = reader.readString();
        if (readString == null) {
            readString = "";
        }
        // The order of these calls is the order on disk.
        return new FavoriteEntry(readInt, readInt2, readString, reader.readShort(), reader.readShort(), reader.readString(), reader.readString(), reader.readString(), reader.readString());
    }
}
