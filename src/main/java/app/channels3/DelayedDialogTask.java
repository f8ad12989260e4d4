/*
 * Runnable that, when run later, either rebuilds a provider menu or dismisses the owner's dialog
 * and shows a ProviderApplyWidget for a playlist. It skips all work if the watched activity is
 * gone. Any exception thrown inside is logged through AppGlobals instead of propagating to the
 * caller.
 */
package app.channels3;

import android.app.Activity;

import app.launch.PlaylistRepository.Playlist;
import app.player.menu.ProviderApplyWidget;
import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class DelayedDialogTask implements Runnable {
    public final WeakReference activityRef;
    public final Playlist callback;
    public final ProvidersScreen owner;
    public final Activity activity;
    public final String message;

    public DelayedDialogTask(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, Playlist playlist, ProvidersScreen providersScreen, Activity activity, String str) {
        this.activityRef = weakReference3;
        this.callback = playlist;
        this.owner = providersScreen;
        this.activity = activity;
        this.message = str;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.activityRef;
            // A null reference means no activity check is made and the task goes ahead.
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                // skip when the screen is already gone
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            Playlist playlist = this.callback;
            // A null playlist selects the menu path. Otherwise the dialog is dismissed before the
            // widget is shown, with a CloseAction bound to the same owner.
            if (playlist == null) {
                this.owner.buildProviderMenu(this.activity, this.message);
                return;
            }
            this.owner.dismissDialog();
            new ProviderApplyWidget(playlist, false, null, new CloseAction(this.owner), 6).show(this.activity);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
