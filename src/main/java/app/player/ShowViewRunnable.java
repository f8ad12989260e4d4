/*
 * Makes the activity's black effect view visible when run. It skips the step when that view is
 * null and logs any exception, such as one from a null activity.
 */
package app.player;

import android.view.View;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ShowViewRunnable implements Runnable {

    public final PlayerActivity activity;

    public ShowViewRunnable(
            WeakReference weakReference,
            WeakReference weakReference2,
            WeakReference weakReference3,
            PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View effectView = null;
        try {
             // The field is read at run time, so the view assigned at that moment is the one
             // shown, and a null field is skipped.
             effectView = this.activity.blackEffectView;
            if (effectView != null) {
                effectView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppGlobals l = AppGlobals.INSTANCE;
            l.logError(e, null);
        }
    }
}
