/*
 * Main-thread task that opens the progress dialog of a ProgressDialogHolder once its delay has
 * passed. It gives up when the weakly held activity is gone or finishing, or when the holder was
 * cancelled before the task ran. A cancel() that arrives before this task runs therefore means no
 * dialog ever appears.
 */
package app.player.menu;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class ActivityDialogOpener implements Runnable {
   public final WeakReference activityRef;
   public final ProgressDialogHolder holder;
   public final Activity activity;

   public ActivityDialogOpener(WeakReference hostRef, WeakReference viewRef, WeakReference activityRef, ProgressDialogHolder holder, Activity activity) {
      this.activityRef = activityRef;
      this.holder = holder;
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         WeakReference reference = this.activityRef;
         // True only if the referenced activity still exists and is not finishing; when no
         // reference was passed this check is skipped entirely.
         boolean alive;
         if (reference != null) {
            Activity current = (Activity) reference.get();
            if (current != null && !current.isFinishing()) {
               alive = true;
            } else {
               alive = false;
            }

            if (!alive) {
               return;
            }
         }

         if (!this.holder.cancelled.get()) {
            Activity target = this.activity;
            if (target != null) {
               ProgressDialogHolder.showDialog(this.holder, target);
            }
         }
      } catch (Exception e) {
         // Any failure while building or showing the dialog is logged here rather than thrown into
         // the main looper.
         AppGlobals.INSTANCE.logError(e, (String) null);
      }

   }
}
