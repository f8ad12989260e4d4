/*
 * A zero-argument callback that captures a state and two menu items and, when invoked, passes them
 * to the shared SettingsMenu instance's addItems.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyStateAction extends Lambda implements Function0 {
    public final SettingsItem item;
    public final SettingsItem parent;
    public final GuideState state;

    @Override
    public Object invoke() {
        // The arguments go in as (state, item, parent); ChannelSelectAction calls the same method
        // with parent and item swapped, so the order matters.
        SettingsMenu.instance.addItems(this.state, this.item, this.parent);
        return Unit.INSTANCE;
    }

    public ApplyStateAction(GuideState state, SettingsItem item, SettingsItem parent) {
        super(0);
        this.state = state;
        this.item = item;
        this.parent = parent;
    }
}
