package app.player.menu;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import app.common.AppGlobals;
import app.core.DetailsRouter;
import app.settings.ChannelItem;

/**
 * Keys on the player menu's panel. Every key counts as use, so the auto-close waits again; the
 * key mapped to the menu action closes the menu.
 */
public final class PanelDismissHandler implements View.OnKeyListener {
    public final ItemMenu menu;
    public final Activity activity;

    public PanelDismissHandler(ItemMenu menu, Activity activity) {
        this.menu = menu;
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        this.menu.lastShownTime = System.currentTimeMillis() + AppGlobals.timeOffset;
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0
                && DetailsRouter.INSTANCE.findAction(keyCode, this.menu.playerContext) == ChannelItem.MENU) {
            this.menu.dismissDialog();
            return true;
        }
        return false;
    }
}
