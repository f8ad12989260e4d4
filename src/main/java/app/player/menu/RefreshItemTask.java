/*
 * Posted task that repeats a ChannelListModel update for one key. When a view reference is given,
 * it first checks that the view still exists and is attached.
 */
package app.player.menu;

import android.view.View;

import java.lang.ref.WeakReference;

import app.channels.CategoryItem;
import app.channels.Channel;
import androidx.core.view.ViewCompat;
import app.common.AppGlobals;
import kotlin.Pair;

/**
 * Re-runs ChannelListModel.update for key, using whatever selection is current at run time.
 */
public final class RefreshItemTask implements Runnable {
    public final Object key;
    public final ChannelListModel owner;
    public final WeakReference viewRef;

    public RefreshItemTask(WeakReference contextRef, WeakReference viewRef, WeakReference ownerRef,
            ChannelListModel channelListModel, Object key) {
        this.owner = channelListModel;
        this.viewRef = viewRef;
        this.key = key;
    }

    @Override
    public final void run() {
        try {
            // A null viewRef skips the view check entirely.
            WeakReference weakReference = this.viewRef;
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null) {
                    return;
                }
                // A cleared view, or one rejected by ViewCompat.isAttachedToWindow, skips the refresh.
                if (!ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
            }

            ChannelListModel channelListModel = this.owner;
            // selection is read when the task runs, so a selection changed after the task was
            // posted is the one used. Its first element is the category and its second is the
            // channel.
            Pair selection = channelListModel.selection;

            ChannelListModel.update(channelListModel, (CategoryItem) selection.getFirst(), (Channel) selection.getSecond(), key, false, null, 24);
        } catch (Exception exc) {
            // Failures are logged, so the handler never receives an exception from this task.
            AppGlobals.INSTANCE.logError(exc, null);
        }
    }
}
