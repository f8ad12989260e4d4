/*
 * Saves the captured StateSnapshot list through DataFileStore under the name "vdfd" when invoked,
 * using SettingsWriter to serialize it.
 */
package app.backup;

import java.util.List;

public final class SettingsUploadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final List<StateSnapshot> items;

    public SettingsUploadAction(List<StateSnapshot> items) {
        super(0);
        this.items = items;
    }

    @Override
    public Object invoke() {
        DataFileStore store = DataFileStore.instance;
        SettingsWriter writer = new SettingsWriter(items);
        DataFileStore.save(store, "vdfd", writer);
        return kotlin.Unit.INSTANCE;
    }
}
