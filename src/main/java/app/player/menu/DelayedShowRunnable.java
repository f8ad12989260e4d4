/*
 * Runnable that shows an ItemMenu dialog through show2 and then opens its main menu with
 * showMainMenu.
 */
package app.player.menu;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class DelayedShowRunnable implements Runnable {
    public final Activity activity;
    public final ItemMenu host;

    public DelayedShowRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, ItemMenu playerMenuWidget, Activity activity2) {
        this.host = playerMenuWidget;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        // Any exception from either call is logged and swallowed, so a posted run cannot take down
        // the main looper.
        try {
            this.host.show2(this.activity);
            ItemMenu.showMainMenu(this.host, this.activity);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
