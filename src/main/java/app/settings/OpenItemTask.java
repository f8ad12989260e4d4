package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a section from its parent's sheet. The parent goes onto the state's pending list, so
 * closing the section reopens the parent with the section marked.
 */
public final class OpenItemTask extends Lambda implements Function0 {
    public final GuideState state;
    public final SettingsItem parent;
    public final SettingsItem item;

    public OpenItemTask(GuideState state, SettingsItem parent, SettingsItem item) {
        super(0);
        this.state = state;
        this.parent = parent;
        this.item = item;
    }

    @Override
    public Object invoke() {
        state.items.add(parent);
        SettingsMenu.instance.addItems(state, item, null);
        return Unit.INSTANCE;
    }
}
