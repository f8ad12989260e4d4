/*
 * Writes the favorites file read by ReadResultHandler. It packs type byte 2, then the favorites as
 * a string list. toMutableList copies the set into a new list in the set's iteration order.
 */
package app.backup;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.common.MsgpackWriter;

public final class VersionedListWriter extends Lambda implements Function1 {
    public final StringSetHolder store;

    public VersionedListWriter(StringSetHolder stringSetHolder) {
        super(1);
        this.store = stringSetHolder;
    }

    @Override
    public Object invoke(Object obj) {
        MsgpackWriter writeContext = (MsgpackWriter) obj;
        writeContext.writeByte((byte) 2);
        writeContext.writeStrings(CollectionsKt.toMutableList(store.favorites));
        return Unit.INSTANCE;
    }
}
