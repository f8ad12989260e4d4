/*
 * Re-lays out the studio channels and then updates their labels when run, skipping both if its
 * view was collected or is no longer attached, and logging exceptions.
 */
package app.player;

import android.view.View;

import app.common.AppGlobals;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.StudioActivity;

public final class StudioRefreshRunnable implements Runnable {
    public final WeakReference viewReference;
    public final StudioActivity activity;

    public StudioRefreshRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, StudioActivity studioActivity) {
        this.viewReference = weakReference2;
        this.activity = studioActivity;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.viewReference;
            // A null reference skips the view check, so both refresh steps run.
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null) {
                    return;
                }
                if (!ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
            }
            // Layout runs before labels; if the relayout throws, labels are not updated and the
            // error is logged.
            this.activity.relayoutChannels();
            this.activity.updateChannelLabels();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
