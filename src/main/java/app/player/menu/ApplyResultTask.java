/*
 * Applies a list of results to column 2 of the owner's menu panels, as a Runnable. It first checks
 * the view reference, when one is given, and then whether requestId still matches
 * owner.requestCounter, so a stale request cannot overwrite a newer one. When both checks pass, it
 * records key as the selected category, replaces the panel's items and selects one item.
 * Exceptions are logged through AppGlobals instead of being thrown.
 */
package app.player.menu;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import androidx.core.view.ViewCompat;
import app.widget.MenuPanel;
import app.common.AppGlobals;
import kotlin.collections.CollectionsKt;

public final class ApplyResultTask implements Runnable {
    public final WeakReference viewRef;
    /**
     * Compared with owner.requestCounter at run time. A value of 5 here against a counter of 6
     * means the result is dropped.
     */
    public final int requestId;
    public final ChannelPlayerMenuDialog owner;
    /**
     * Also used as the lookup key in owner.selectionByKey to restore an earlier selection.
     */
    public final Object key;
    public final List results;

    @Override
    public final void run() {
        try {
            // With no viewRef there is no view check. When one is given, the result is dropped if
            // the view is gone or ViewCompat.isAttachedToWindow rejects it.
            WeakReference weakReference = viewRef;
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null) {
                    return;
                }
                if (!ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
            }
            // Only the latest request may update the panels
            if (requestId == owner.requestCounter.get()) {
                CategoryItem categoryItem;
                Object obj = key;
                if (obj instanceof CategoryItem) {
                    categoryItem = (CategoryItem) obj;
                } else {
                    categoryItem = null;
                }
                // A key that is not a CategoryItem sets selectedCategory to null rather than
                // keeping the previous value.
                owner.selectedCategory = categoryItem;
                // panels is keyed by column number 1 to 4, as built in GridLayoutListener. Column
                // 2 is the one that receives the results.
                MenuPanel panel = owner.panels.get(2);
                if (panel != null) {
                    panel.setItems(results);
                }
                MenuPanel panel2 = owner.panels.get(2);
                if (panel2 != null) {
                    Channel channel = owner.selectionByKey.get(key);
                    // The selection remembered for this key wins. Otherwise CollectionsKt.firstOrNull picks
                    // from results.
                    panel2.selectItem(channel == null ? (Channel) CollectionsKt.firstOrNull(results) : channel, null);
                }
            }
        } catch (Exception e) {
            // Any failure in the panel update is logged and swallowed, so the posted task never
            // throws.
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    public ApplyResultTask(WeakReference contextRef, WeakReference viewRef, WeakReference ownerRef, int requestId,
            ChannelPlayerMenuDialog channelPlayerMenuDialog, Object key, List results) {
        this.viewRef = viewRef;
        this.requestId = requestId;
        this.owner = channelPlayerMenuDialog;
        this.key = key;
        this.results = results;
    }
}
