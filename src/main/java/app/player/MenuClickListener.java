/*
 * Routes a click to one of four actions chosen by an integer kind, casting an untyped target as
 * each branch needs. The actions are replaying the cached channel, closing an action sheet,
 * running the player MENU action, or closing a VOD info dialog.
 */
package app.player;


import app.settings.ChannelItem;
import app.settings.PlayerRunnable;

import app.common.AppGlobals;

import app.player.menu.ActionSheet;
import app.player.menu.BaseDialog;
import app.player.menu.VodInfoDialog;

import studio.daldefen.ottnavigator.ui.views.PlayerHud;

import app.display.PlaybackController;
import app.display.PlayerKeyHandler;

import strings.StringDecoder;

import app.epg.LoadContext;

public final class MenuClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.Fragment o = (HomeFragment) this.target;
                // Nothing happens while CacheHolder.channelLiveData has no value. Any value it
                // holds must be a LoadContext, or the cast throws.
                LoadContext item = (LoadContext) CacheHolder.channelLiveData.getValue();
                if (item != null) {
                    androidx.fragment.app.FragmentActivity activity = o.requireActivity();
                    AppGlobals instance_2 = AppGlobals.INSTANCE;
                    // With a delay of -1 the check below always chooses post, so the
                    // PlayerRunnable runs on the main handler without a delay.
                    long l_1 = -1L;
                    PlayerRunnable player = new PlayerRunnable(null, null, null, activity, item);
                    if (l_1 <= 0L) {
                        AppGlobals.mainHandler.getValue().post(player);
                    } else {
                        AppGlobals.mainHandler.getValue().postDelayed(player, l_1);
                    }
                }
                return;
            case 1:
                ((ActionSheet) this.target).dismissDialog();
                return;
            case 2:
                // Reaches the key handler of the activity through the HUD's controller, which must
                // be a PlaybackController.
                PlayerKeyHandler keyHandler =
                        ((PlaybackController) ((PlayerHud) this.target).controller).activity.getKeyHandler();
                // Runs the MENU action through that key handler, the same path a key press on the
                // player would take.
                PlayerKeyHandler.runAction$default(keyHandler, ChannelItem.MENU, null, 2);
                return;
            // Every kind other than 0, 1 and 2 lands here, and the target must then be a
            // VodInfoDialog.
            default:
                BaseDialog dialog = (VodInfoDialog) this.target;
                String string = StringDecoder.decode(-3003272352187085116L);
                dialog.dismissDialog();
        }
    }
}
