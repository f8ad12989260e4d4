/*
 * Reads one StateSnapshot from the shared reader. Field order matches RestoreStateCallback: name,
 * path, index, then item strings.
 */
package app.backup;

import java.util.List;

import app.common.MsgpackReader;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateSnapshotTask extends Lambda<StateSnapshot> implements Function0<StateSnapshot> {
    public final MsgpackReader source;

    public StateSnapshotTask(MsgpackReader v) {
        super(0);
        this.source = v;
    }

    @Override
    public StateSnapshot invoke() {
        MsgpackReader reader = this.source;
        String name = reader.readString();
        String path = reader.readString();
        int index = reader.readInt();
        List<String> rawItems = reader.readStrings();
        // A missing item list becomes an empty list, so items is never null.
        List items = rawItems != null ? rawItems : EmptyList.INSTANCE;
        // A null name becomes an empty string, while a null path is passed through unchanged.
        if (name == null) {
            name = "";
        }
        return new StateSnapshot(name, items, path, index);
    }
}
