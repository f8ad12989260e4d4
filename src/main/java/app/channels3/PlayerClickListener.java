/*
 * Click listener whose fixed action code picks the target type. Code 0 closes the screen of a
 * DetailFragment's activity and 1 closes a given Activity. Code 2 either shows a locked-screen
 * toast or opens details for a PlayerHud. Code 3 updates a ChannelListModel with default
 * arguments, and any other code dismisses a BaseDialog. Each branch casts target to its expected
 * type, so a mismatched pair throws ClassCastException on click.
 */
package app.channels3;

import android.app.Activity;
import android.view.View;

import app.player.AppBase;
import app.player.menu.ChannelListModel;
import app.display.PlaybackController;
import strings.StringDecoder;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import app.core.DetailsRouter;
import app.core.DeviceUtils;

import wl.ukrainske.tv.R;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PlayerClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                androidx.fragment.app.Fragment fragment = (DetailFragment) this.target;
                int requestCode = DetailFragment.requestCode;
                StringDecoder.decode(-3003263972705890620L);
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // the click must arrive while it is attached.
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                StringDecoder.decode(-3003264002770661692L);
                deviceUtils.closeScreen(activity);
                return;
            }
            case 1: {
                Activity activity = (Activity) this.target;
                DeviceUtils.INSTANCE.closeScreen(activity);
                return;
            }
            case 2: {
                PlayerHud hud = (PlayerHud) this.target;
                PlaybackController playbackController = hud.controller;
                PlayerActivity playerActivity = null;
                // While the controller reports reloading, details are not opened; only the
                // screen_is_locked toast is shown.
                if ((playbackController == null ? null : playbackController).reloading) {
                    DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                    PlayerActivity hudActivity = hud.playerActivity;
                    PlayerActivity shownActivity = hudActivity == null ? null : hudActivity;
                    AppBase appBase = AppBase.EMPTY;
                    deviceUtils.showToast(shownActivity, AppBase.getInstance().getString(R.string.screen_is_locked), null);
                } else {
                    DetailsRouter detailsRouter = DetailsRouter.INSTANCE;
                    PlaybackController controller = playbackController == null ? null : playbackController;
                    PlayerActivity hudActivity = hud.playerActivity;
                    // Details open with the HUD's controller and the HUD's player activity.
                    detailsRouter.openDetails(controller, hudActivity != null ? hudActivity : playerActivity);
                }
                return;
            }
            case 3: {
                // Mask 31 = 1+2+4+8+16 sets bits 0 to 4, so all five arguments after the model are
                // replaced by update's defaults.
                ChannelListModel.update((ChannelListModel) this.target, null, null, null, false, null, 31);
                return;
            }
            // Every action value above 3 closes the menu dialog.
            default:
                ((app.player.menu.BaseDialog) this.target).dismissDialog();
                return;
        }
    }
}
