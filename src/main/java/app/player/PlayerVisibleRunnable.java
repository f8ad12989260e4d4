/*
 * Shows or hides the player controls when run, unless its tracked view is gone or detached from
 * the window, and logs any exception instead of propagating it.
 */
package app.player;

import android.view.View;

import app.common.AppGlobals;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerVisibleRunnable implements Runnable {
    public final WeakReference viewReference;
    public final PlayerActivity activity;
    public final boolean visible;

    public PlayerVisibleRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, PlayerActivity playerActivity, boolean z) {
        // Only the second reference is kept as the view to check.
        this.viewReference = weakReference2;
        this.activity = playerActivity;
        this.visible = z;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.viewReference;
            // With no reference, the check is skipped and the controls are updated; a cleared or
            // detached view cancels the update.
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null) {
                    return;
                }
                if (!ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
            }
            PlayerActivity.setControlsVisible(this.activity, this.visible);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
