/*
 * Fills the panel at index 3 of a LoaderHolder with a list of items, then selects the entry that
 * is on air at the moment the task runs. The three WeakReference constructor arguments are not
 * kept. Only the holder and the item list are stored, and run reads both.
 */
package app.player.menu;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import app.channels.Programme;
import app.common.AppGlobals;
import app.widget.MenuPanel;

public final class CurrentProgramLoader implements Runnable {
    public final LoaderHolder $holder;
    public final List $items;

    public CurrentProgramLoader(WeakReference reference, WeakReference reference1, WeakReference reference2, LoaderHolder loaderHolder, List list) {
        this.$holder = loaderHolder;
        this.$items = list;
    }

    @Override
    public final void run() {
        try {
            // A null panel at index 3 skips the whole update, including the selection.
            MenuPanel<Object> menuPanel = this.$holder.panels.get(3);
            if (menuPanel != null) {
                menuPanel.setItems(this.$items);
                Iterator it = this.$items.iterator();
                Object obj;
                // select the programme that is on air now, by corrected clock
                while (true) {
                    if (!it.hasNext()) {
                        // If no Programme matches, obj stays null and selectItem receives null.
                        obj = null;
                        break;
                    }
                    Object next = it.next();
                    if (next instanceof Programme) {
                        long start = ((Programme) next).getStartMillis();
                        long end = ((Programme) next).getEndMillis();
                        // The current time is read again for each item. Both bounds are inclusive.
                        // For example, start 1000, end 2000 and now 2000 still select that
                        // programme.
                        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                        if (start <= now && now <= end) {
                            obj = next;
                            break;
                        }
                    }
                }
                menuPanel.selectItem(obj, null);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
