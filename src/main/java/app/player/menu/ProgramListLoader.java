/*
 * Refreshes two panels of a LoaderHolder in one run. Panel 1 receives the program list and selects
 * the given category. Panel 2 receives the channel list and selects the given channel. The three
 * WeakReference constructor arguments are not kept.
 */
package app.player.menu;

import java.lang.ref.WeakReference;
import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.common.AppGlobals;
import app.widget.MenuPanel;

public final class ProgramListLoader implements Runnable {
    public final LoaderHolder $holder;
    public final List $programs;
    public final CategoryItem $selectedCategory;
    public final List $channels;
    public final Channel $selectedChannel;

    public ProgramListLoader(WeakReference reference, WeakReference reference1, WeakReference reference2, LoaderHolder loaderHolder, List list, CategoryItem categoryItem, List list1, Channel channel) {
        this.$holder = loaderHolder;
        this.$programs = list;
        this.$selectedCategory = categoryItem;
        this.$channels = list1;
        this.$selectedChannel = channel;
    }

    @Override
    public final void run() {
        try {
            MenuPanel<Object> menuPanel = this.$holder.panels.get(1);
            // A null panel 1 is skipped, and panel 2 is still filled.
            if (menuPanel != null) {
                menuPanel.setItems(this.$programs);
                menuPanel.selectItem(this.$selectedCategory, null);
            }
            MenuPanel<Object> menuPanel2 = this.$holder.panels.get(2);
            if (menuPanel2 != null) {
                menuPanel2.setItems(this.$channels);
                menuPanel2.selectItem(this.$selectedChannel, null);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
