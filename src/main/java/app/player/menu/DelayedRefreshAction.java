/*
 * Callback bound to one category key and one open ItemMenu, which replaces that menu with a fresh
 * one. DelayedShowRunnable does the actual showing of the replacement on the main handler.
 */
package app.player.menu;

import android.app.Activity;

import app.common.AppGlobals;
import app.settings.AppSettings2;

public final class DelayedRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final String eventKey;
    public final ItemMenu host;

    public DelayedRefreshAction(String str, ItemMenu playerMenuWidget, Activity activity2) {
        super(0);
        this.eventKey = str;
        this.host = playerMenuWidget;
        this.activity = activity2;
    }

    /**
     * Saves eventKey as CURRENT_CATEGORY, closes this menu and posts a fresh menu widget built from the
     * same player context.
     */
    @Override
    public Object invoke() {
        // The category is saved before the dismiss and rebuild, so it is already stored when the
        // new menu is shown.
        AppSettings2.options.set(AppSettings2.CURRENT_CATEGORY, this.eventKey, false);
        this.host.dismissDialog();
        ItemMenu playerMenuWidget = new ItemMenu(this.host.playerContext);
        Activity activity2 = this.activity;
        // The delay is the constant -1, so the check below always takes the post branch. The new
        // menu is therefore queued for the next main-loop turn, with no timer.
        long longValue = Integer.valueOf(-1).longValue();
        DelayedShowRunnable delayedShowRunnable = new DelayedShowRunnable(null, null, null, playerMenuWidget, activity2);
        if (longValue <= 0L) {
            AppGlobals.mainHandler.getValue().post(delayedShowRunnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(delayedShowRunnable, longValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
