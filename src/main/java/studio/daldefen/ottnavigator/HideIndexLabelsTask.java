/*
 * Runs on the main handler after StudioActivity.updateChannelLabels and hides each channel view's
 * index number and text holder. It first drops out if its weakly held view was collected or is
 * detached from the window. It also drops out if refreshCounter has moved past the generation
 * captured at creation, so a burst of refreshes leaves the labels up until the delay after the
 * last one. Any exception is logged, not rethrown.
 */
package studio.daldefen.ottnavigator;

import android.view.View;

import java.lang.ref.WeakReference;

import androidx.core.view.ViewCompat;

import app.common.AppGlobals;

import views.ChannelView;

public final class HideIndexLabelsTask implements Runnable {
    public final WeakReference<View> viewRef;
    public final int generation;
    public final StudioActivity activity;

    @Override
    public final void run() {
        try {
            final WeakReference<View> ref = viewRef;
            // A null reference skips both view checks and goes straight to the generation test.
            if (ref != null) {
                View checkBy = ref.get();
                if (checkBy == null) {
                    return;
                }
                if (!ViewCompat.isAttachedToWindow(checkBy)) {
                    return;
                }
            }
            // Only the latest label refresh hides the labels.
            if (generation != activity.refreshCounter.get()) {
                return;
            }
            for (ChannelView channelView : activity.channels) {
                channelView.getTextIndex().setVisibility(View.GONE);
                channelView.getTextHolder().setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
    }

    public HideIndexLabelsTask(WeakReference reference, WeakReference reference1, WeakReference reference2, int generation,
            StudioActivity activity) {
        this.viewRef = reference1;
        this.generation = generation;
        this.activity = activity;
    }
}
