/*
 * A load callback that reads a list of StateSnapshot records from a MessagePack reader and appends
 * them to the caller's list.
 */
package app.backup;

import java.util.ArrayList;
import java.util.List;

import app.common.MsgpackReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListLoaderCallback extends Lambda<Unit> implements Function1<MsgpackReader, Unit> {
    public final ArrayList<StateSnapshot> items;

    public ListLoaderCallback(ArrayList<StateSnapshot> arrayList) {
        super(1);
        this.items = arrayList;
    }

    @Override
    public Unit invoke(MsgpackReader v) {
        MsgpackReader reader = v;
        // A leading byte is read and discarded before the list.
        reader.readByte();
        List it = reader.readList(new StateSnapshotTask(reader));
        // When readList yields null, items is left unchanged.
        if (it != null) {
            this.items.addAll(it);
        }
        return Unit.INSTANCE;
    }
}
