package app.channels3;

import app.channels.CategoryItem;
import app.events.ChannelRepository;
import app.player.menu.ActionSheet;

/**
 * Sets a menu item's enabled state from the category's cached group. The item is enabled unless
 * pinned is TRUE, so a null or false pinned value leaves it enabled; the state is read each time
 * invoke runs.
 */
public final class SetEnabledAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final CategoryItem item;

    public SetEnabledAction(CategoryItem item) {
        super(1);

        this.item = item;
    }

    @Override
    public Object invoke(Object value) {
        ActionSheet.MenuItem menuItem = (ActionSheet.MenuItem) value;
        menuItem.setEnabled(!kotlin.jvm.internal.Intrinsics.areEqual(ChannelRepository.cache.getGroup(item).pinned, Boolean.TRUE));
        return kotlin.Unit.INSTANCE;
    }
}
