package app.channels3;

import app.channels.CategoryItem;
import app.events.ChannelRepository;
import app.player.menu.ActionSheet;

public final class SetEnabledAction extends ib.i_2 implements hb.l_2 {

    public final CategoryItem item;

    public SetEnabledAction(CategoryItem item) {
        super(1);

        this.item = item;
    }

    @Override
    public Object invoke(Object value) {
        ActionSheet.MenuItem menuItem = (ActionSheet.MenuItem) value;
        // Disables the menu item while the group of this item is pinned.
        menuItem.setEnabled(!v.d_2.b(ChannelRepository.cache.getGroup(item).pinned, Boolean.TRUE));
        return xa.h_2.a;
    }
}
