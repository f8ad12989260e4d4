/*
 * Dispatches clicks for five targets by kind, casting the stored target on each click: 0 opens the
 * studio main menu, 1 passes the clicked view to a function, 2 opens details from the player HUD,
 * 3 moves a seek widget forward, and any other value runs a premium-only menu action.
 */
package app.player;

import android.view.View;

import app.channels3.DetailFragment;
import app.core.DetailsRouter;
import app.core.DeviceUtils;
import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import app.menu.MenuAction;
import app.player.menu.SeekWidget;
import strings.StringDecoder;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

import wl.ukrainske.tv.R;

public final class HudClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HudClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        PlayerActivity playerActivity = null;
        switch (this.kind) {
            case 0:
                StudioActivity studioActivity = (StudioActivity) this.target;
                int i = StudioActivity.DEFAULT_INDEX;
                StringDecoder.decode(-3003066915311382844L);
                // Kind 0 ignores the clicked view and only asks the studio activity for its main
                // menu.
                studioActivity.showMainMenu();
                return;
            case 1:
                Function1 function1 = (Function1) this.target;
                int i2 = DetailFragment.defaultFlags;
                StringDecoder.decode(-3003263946936086844L);
                function1.invoke(v);
                return;
            case 2:
                PlayerHud playerHud = (PlayerHud) this.target;
                PlaybackController playbackController = playerHud.controller;
                if (playbackController == null) {
                    playbackController = null;
                }
                // While the controller is reloading, the HUD shows the screen-is-locked toast
                // instead of opening details.
                if (playbackController.reloading) {
                    DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                    PlayerActivity playerActivity2 = playerHud.playerActivity;
                    if (playerActivity2 != null) {
                        playerActivity = playerActivity2;
                    } else {
                        playerActivity = null;
                    }
                    deviceUtils.showToast(playerActivity, AppBase.getInstance().getString(R.string.screen_is_locked), null);
                    return;
                }
                DetailsRouter detailsRouter = DetailsRouter.INSTANCE;
                PlaybackController playbackController2 = playbackController;
                PlayerActivity playerActivity3 = playerHud.playerActivity;
                PlayerActivity playerActivity4 = playerActivity3 != null ? playerActivity3 : playerActivity;
                detailsRouter.openDetails(playbackController2, playerActivity4);
                return;
            case 3:
                SeekWidget seekWidget = (SeekWidget) this.target;
                // Each click adds 10 minutes and refreshes the text: offset 0 becomes 10, then 20.
                seekWidget.offsetMinutes += 10;
                seekWidget.updateStatusText();
                return;
            default:
                MenuAction menuAction = (MenuAction) this.target;
                // Without premium the action is not run and a feature-requires-premium toast
                // appears; since isPremium can return false on some checks during an active
                // session, the same click can alternate between the two outcomes.
                if (!AppBase.getInstance().isPremium()) {
                    DeviceUtils.INSTANCE.showToast(menuAction.activity, AppBase.getInstance().getString(R.string.feature_requires_premium), null);
                    return;
                } else {
                    menuAction.execute();
                    return;
                }
        }
    }
}
