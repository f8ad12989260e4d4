/*
 * Runnable posted by the wallpaper dialog after the grid has received its items. It selects the
 * saved WALLPAPER value in the given MenuPanel and logs any failure rather than throwing it.
 */
package app.launcher;

import app.common.AppGlobals;
import app.settings.AppSettings2;
import app.widget.MenuPanel;

import java.lang.ref.WeakReference;

public final class ListLoadRunnable implements Runnable {

    public final MenuPanel panel;

    public ListLoadRunnable(
            WeakReference firstRef,
            WeakReference secondRef,
            WeakReference thirdRef,
            MenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        try {
            MenuPanel.selectItem(this.panel, AppSettings2.WALLPAPER.getInt(false), null, 2);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
