/*
 * Main-thread task that redraws a channel row through the Updater after that channel's cached
 * programme was refreshed. It stops early when the weakly held list view is gone or no longer
 * attached to a window.
 */
package app.player.menu;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import app.channels.Channel;
import app.common.AppGlobals;

public final class ChannelRefreshTask implements Runnable {
   public final WeakReference viewRef;
   public final ChannelListModel.Listener listener;
   public final Channel item;
   public final ChannelListModel.Updater callback;

   public ChannelRefreshTask(WeakReference hostRef, WeakReference viewRef, WeakReference activityRef, ChannelListModel.Listener listener, Channel item, ChannelListModel.Updater callback) {
      this.viewRef = viewRef;
      this.listener = listener;
      this.item = item;
      this.callback = callback;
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

         // the row may have been rebound to another channel meanwhile
         if (kotlin.jvm.internal.Intrinsics.areEqual(this.listener.key, this.item.code + this.item.number)) {
            // The row key is the channel code followed directly by its number, so code "abc" and
            // number 5 give "abc5". Only a row whose key matches is updated.
            this.callback.update(this.listener, this.item);
         }
      } catch (Exception e) {
         // Errors from the update are logged, not rethrown.
         AppGlobals.INSTANCE.logError(e, (String) null);
      }

   }
}
