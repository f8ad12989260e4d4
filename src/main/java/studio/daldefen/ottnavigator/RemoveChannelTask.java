/*
 * Does the view half of StudioActivity.removeChannel on the main handler, after the activity has
 * already dropped the view from its channels list and stopped it. It detaches the view from
 * screenHolder. When animate is false it then posts a RefreshLayoutTask holding screenHolder
 * weakly, so the remaining views are resized and renumbered on a later pass. When animate is true
 * the caller is left to refresh. Exceptions are logged.
 */
package studio.daldefen.ottnavigator;

import android.os.Handler;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;


import views.ChannelView;

public final class RemoveChannelTask implements Runnable {
    public final StudioActivity activity;
    public final ChannelView view;
    public final boolean animate;

    @Override
    public final void run() {
        final boolean fadeIn = this.animate;
        try {
            final FrameLayout container = activity.screenHolder;
            container.removeView(view);
            if (!fadeIn) {
                final long delay = -1L;
                final RefreshLayoutTask task = new RefreshLayoutTask(null, new WeakReference(activity.screenHolder), null, activity);
                final Handler handler = AppGlobals.mainHandler.getValue();
                // delay is -1, so the refresh is posted for the next loop pass rather than
                // delayed.
                if (delay <= 0L) {
                    handler.post(task);
                } else {
                    handler.postDelayed(task, delay);
                }
            }
        } catch (Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
    }

    public RemoveChannelTask(WeakReference reference, WeakReference reference1, WeakReference reference2,
            StudioActivity activity, ChannelView view, boolean animate) {
        this.activity = activity;
        this.view = view;
        this.animate = animate;
    }
}
