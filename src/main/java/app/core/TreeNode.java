package app.core;

import java.util.Map;

import app.player.menu.ActionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of a row from addMappedChoice: a sheet with one row per choice (key to label, in
 * the map's order), the current key checked. A choice stores its key under the attribute. Unless
 * the row keeps the settings sheet open, the settings sheet is built again afterwards.
 */
public final class TreeNode extends Lambda<Unit> implements Function0<Unit> {
    public final String title;
    public final Map<String, String> choices;
    public final ProviderSettingsScreen screen;
    public final String current;
    public final boolean keepOpen;
    public final String key;

    public TreeNode(String title, Map<String, String> choices, ProviderSettingsScreen screen, String current,
            boolean keepOpen, String key) {
        super(0);
        this.title = title;
        this.choices = choices;
        this.screen = screen;
        this.current = current;
        this.keepOpen = keepOpen;
        this.key = key;
    }

    @Override
    public Unit invoke() {
        ActionSheet sheet = new ActionSheet(this.title, this.keepOpen ? null : new ReopenSettingsCallback(this.screen), false, 4);
        for (Map.Entry<String, String> entry : this.choices.entrySet()) {
            String choice = entry.getKey();
            Function0<Unit> action = () -> {
                this.screen.storeAttr(this.key, choice);
                if (!this.keepOpen) {
                    this.screen.buildSettings();
                }
                return Unit.INSTANCE;
            };
            ActionSheet.addItem(sheet, entry.getValue(), 0, null, 0, null, false, false, null, null, null, null,
                    Intrinsics.areEqual(this.current, choice), false, null, null, null, null, null, action, 260094);
        }
        sheet.show(this.screen.activity);
        return Unit.INSTANCE;
    }
}
