/*
 * Main-thread task that appends one search result to the visible results list. It runs only while
 * the query field it weakly tracks still exists and is attached to a window. It also runs only if
 * its version still equals the dialog's search counter, so results of an older search that arrive
 * late are dropped.
 */
package app.player.menu;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import app.widget.MenuPanel;
import app.common.AppGlobals;

public final class AdapterInsertTask implements Runnable {
   public final WeakReference viewRef;
   public final int version;
   public final SearchDialog holder;
   public final Object item;

   public AdapterInsertTask(WeakReference hostRef, WeakReference viewRef, WeakReference activityRef, int version, SearchDialog holder, Object item) {
      this.viewRef = viewRef;
      this.version = version;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void run() {
      try {
         WeakReference reference = this.viewRef;
         if (reference != null) {
            View view = (View) reference.get();
            if (view == null) {
               return;
            }
            if (!androidx.core.view.ViewCompat.isAttachedToWindow(view)) {
               return;
            }
         }

         // A newer search changes searchCounter and makes this task stale; then even the counts
         // are left untouched.
         if (this.version == this.holder.searchCounter.get()) {
            this.holder.updateCounts();
            // While the dialog is loading, the counts are refreshed but the item is not added to
            // the panel.
            if (!this.holder.loading) {
               MenuPanel panel = this.holder.views.resultsPanel;
               if (panel != null) {
                  Object newItem = this.item;
                  AppGlobals globals = AppGlobals.INSTANCE;
                  System.currentTimeMillis();
                  long timeShift = AppGlobals.timeOffset;
                  androidx.leanback.widget.ArrayObjectAdapter adapter = panel.adapter;
                  // Inserting at the current size appends, so items appear in the order their
                  // tasks were posted.
                  int size = adapter.size();
                  adapter.add(size, newItem);
               }
            }
         }
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, (String) null);
      }

   }
}
