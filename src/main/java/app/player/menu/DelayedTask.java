/*
 * Runnable that applies a pending category and channel selection to a ChannelListModel and, when
 * the key is among the loaded items, schedules the callback for that key on the main handler. The
 * pair and the item list are read from ObjectRef holders only when run executes, not when the task
 * is built. So whatever was last written to those holders is what gets bound. The first two
 * constructor references are ignored.
 */
package app.player.menu;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import kotlin.jvm.functions.Function1;
import app.common.AppGlobals;
import kotlin.Pair;

public final class DelayedTask implements Runnable {
    public final WeakReference activityRef;
    public final ChannelListModel controller;
    public final kotlin.jvm.internal.Ref.ObjectRef pendingResult;
    public final Object key;
    public final kotlin.jvm.internal.Ref.ObjectRef itemsHolder;
    public final Function1 callback;

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.activityRef;
            // A null reference skips the activity check entirely; only a cleared or finishing
            // activity aborts the run.
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                // skip when the activity is gone or closing
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            ChannelListModel listDetailWidget = this.controller;
            listDetailWidget.selection = (Pair) this.pendingResult.element;
            listDetailWidget.listWidget
                    .bind((CategoryItem) ((Pair) this.pendingResult.element).getFirst(), (Channel) ((Pair) this.pendingResult.element).getSecond(), this.key, (List) this.itemsHolder.element);
            Object key = this.key;
            // The callback is scheduled only when key is non-null, a callback exists and the bound
            // item list contains the key. For example, a key missing from the new list binds the
            // list but fires nothing.
            if (key != null && this.callback != null && ((List) this.itemsHolder.element).contains(key)) {
                Activity target = this.controller.activity;
                // With delay fixed at -1 the immediate post branch is always taken.
                long delay = -1L;
                WeakReference reference = target != null ? new WeakReference<>(target) : null;
                // The callback is wrapped with a weak reference to the model's activity, not the
                // one held in activityRef.
                SafeActivityCallback task = new SafeActivityCallback(null, null, reference, this.callback, this.key);
                if (delay <= 0L) {
                    AppGlobals.mainHandler.getValue().post(task);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(task, delay);
                }
            }
        } catch (Exception exception) {
            // Exceptions from binding or scheduling are logged and not rethrown, so they do not
            // propagate out of the handler dispatch.
            AppGlobals.INSTANCE.logError(exception, null);
        }
    }

    public DelayedTask(WeakReference reference1, WeakReference reference2, WeakReference activityRef, ChannelListModel controller, kotlin.jvm.internal.Ref.ObjectRef pendingResult, Object key, kotlin.jvm.internal.Ref.ObjectRef itemsHolder, Function1 callback) {
        this.activityRef = activityRef;
        this.controller = controller;
        this.pendingResult = pendingResult;
        this.key = key;
        this.itemsHolder = itemsHolder;
        this.callback = callback;
    }
}
