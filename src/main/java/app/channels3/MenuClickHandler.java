/*
 * Click listener that dispatches by kind to one of four actions: opening settings from a providers
 * screen, opening a catalog item's defaults in an EpgFragment, running the default key action
 * after dismissing a dialog, or starting voice search for a text input dialog. The general
 * constructor takes target, owner and kind; the two-argument constructor fixes kind 3 for the
 * voice search case.
 */
package app.channels3;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.core.DeviceUtils;
import app.display.PlaybackController;
import app.display.PlayerKeyHandler;
import app.player.AppBase;
import app.player.menu.TextInputDialog;
import app.player.menu.VoiceSearchController;
import app.settings.ChannelItem;
import app.settings.SettingsMenu;
import app.vod.parse.CatalogItem;
import wl.ukrainske.tv.R;

public final class MenuClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public MenuClickHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProvidersScreen providersScreen = (ProvidersScreen) this.target;
                Activity activity = (Activity) this.owner;
                // The providers dialog is dismissed before showSettings runs, with false as its
                // second argument.
                providersScreen.dismissDialog();
                SettingsMenu.instance.showSettings(activity, false);
                return;
            case 1:
                EpgFragment.openItemDefaults$default((EpgFragment) this.target, (CatalogItem) this.owner, null, false, 6);
                return;
            case 2:
                kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) this.owner;
                ((Dialog) this.target).dismiss();
                // The controller is read from the ObjectRef only at click time, so whatever was
                // stored in it after the listener was built is the one used.
                PlaybackController playbackController = (PlaybackController) holder.element;
                PlayerKeyHandler.runAction$default(playbackController.activity.getKeyHandler(), ChannelItem.DEFAULT_ACTION, null, 2);
                return;
            default:
                Activity activity2 = (Activity) this.owner;
                TextInputDialog textInputDialog = (TextInputDialog) this.target;
                AppBase appBase = AppBase.EMPTY;
                // Voice search runs only for premium users; other users get a toast with the
                // premium-required text, and nothing else happens.
                if (AppBase.getInstance().isPremium()) {
                    new VoiceSearchController(activity2, new TextInputDialog.RecentItemsPicker(textInputDialog, activity2));
                    return;
                } else {
                    DeviceUtils.INSTANCE.showToast(activity2, AppBase.getInstance().getString(R.string.feature_requires_premium), null);
                    return;
                }
        }
    }

    public MenuClickHandler(Activity activity, TextInputDialog textInputDialog) {
        // Kind 3 falls through to the default branch of onClick.
        this.kind = 3;
        this.owner = activity;
        this.target = textInputDialog;
    }
}
