package app.backup;

import java.util.List;

public final class SettingsUploadAction extends ib.i_2 implements hb.a_2 {
    public final List<SettingItem> items;

    public SettingsUploadAction(List<SettingItem> items) {
        super(0);
        this.items = items;
    }

    @Override
    public Object invoke() {
        DataFileStore store = DataFileStore.instance;
        SettingsWriter writer = new SettingsWriter(items);
        DataFileStore.save(store, "vdfd", writer);
        return xa.h_2.a;
    }
}
