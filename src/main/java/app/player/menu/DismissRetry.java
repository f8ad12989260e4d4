/*
 * Main-thread task that calls the holder's dismissDialog again. That call either closes the dialog
 * once it is cancelled or posts a new DismissRetry, which keeps a 50 ms polling loop going.
 */
package app.player.menu;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class DismissRetry implements Runnable {
   public final ProgressDialogHolder owner;

   public DismissRetry(WeakReference hostRef, WeakReference viewRef, WeakReference activityRef, ProgressDialogHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         this.owner.dismissDialog();
      } catch (Exception e) {
         // A failed dismissal is logged. Since no new retry is posted in that case, the polling
         // loop ends here.
         AppGlobals.INSTANCE.logError(e, (String) null);
      }

   }
}
