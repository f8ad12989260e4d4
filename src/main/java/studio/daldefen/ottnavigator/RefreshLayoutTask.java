/*
 * Posted after a channel view has been detached, it recomputes the grid with relayoutChannels and
 * then refreshes numbers and titles with updateChannelLabels. It does nothing when its weakly held
 * view has been collected or is no longer attached to a window. It logs any exception instead of
 * throwing.
 */
package studio.daldefen.ottnavigator;

import android.view.View;

import java.lang.ref.WeakReference;

import androidx.core.view.ViewCompat;

import app.common.AppGlobals;

public final class RefreshLayoutTask implements Runnable {
    public final WeakReference<View> viewRef;
    public final StudioActivity activity;

    @Override
    public final void run() {
        try {
            final WeakReference<View> ref = viewRef;
            // With a null reference the attachment checks are skipped and the refresh always runs.
            if (ref != null) {
                View checkBy = ref.get();
                if (checkBy == null) {
                    return;
                }
                if (!ViewCompat.isAttachedToWindow(checkBy)) {
                    return;
                }
            }
            activity.relayoutChannels();
            activity.updateChannelLabels();
        } catch (Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
    }

    public RefreshLayoutTask(WeakReference reference, WeakReference reference1, WeakReference reference2,
            StudioActivity activity) {
        this.viewRef = reference1;
        this.activity = activity;
    }
}
