/*
 * Serializes a list of StateSnapshot items: it writes a leading byte of 1, then the list, with
 * each element written through a RestoreStateCallback bound to the same writer.
 */
package app.backup;

import app.common.MsgpackWriter;

import java.util.List;

public final class SettingsWriter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final List<StateSnapshot> items;

    public SettingsWriter(List<StateSnapshot> items) {
        super(1);
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        MsgpackWriter writer = (MsgpackWriter) obj;
        writer.writeByte((byte) 1);
        RestoreStateCallback callback = new RestoreStateCallback(writer);
        writer.writeList(items, callback);
        return kotlin.Unit.INSTANCE;
    }
}
