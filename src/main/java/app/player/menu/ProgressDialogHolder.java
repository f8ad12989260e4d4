/*
 * Delayed, cancellable progress spinner. The constructor schedules an ActivityDialogOpener on the
 * main handler, and when that runs before any cancel, showDialog builds and shows a spinner
 * dialog. showDialog then starts dismissDialog, which posts itself again every 50 ms until
 * cancel() sets the shared cancelled flag, and then closes the dialog. A cancel() before the delay
 * ends means the spinner never appears.
 */
package app.player.menu;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.settings.AppSettings2;
import app.common.AppGlobals;

public final class ProgressDialogHolder {
   /**
    * Set only after the dialog has been shown; it stays null if cancel() came first.
    */
   public androidx.appcompat.app.AppCompatDialog dialog;
   /**
    * Shared by the opener, the polling loop and cancel(). As an AtomicBoolean, a set on any thread
    * is seen by the checks that run on the main thread.
    */
   public final AtomicBoolean cancelled = new AtomicBoolean(false);

   public ProgressDialogHolder(Activity activity, long delay, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
      ActivityDialogOpener opener = new ActivityDialogOpener(null, null, reference, this, activity);
      // A delay of zero or less shows the dialog on the next main-loop turn instead of after a
      // wait.
      if (delay <= 0L) {
         AppGlobals.mainHandler.getValue().post(opener);
      } else {
         AppGlobals.mainHandler.getValue().postDelayed(opener, delay);
      }
   }

   public ProgressDialogHolder(Activity activity, long delay, int mask) {
      // Default-argument constructor: when bit 2 of mask is set, the given delay is ignored and
      // 333 ms is used.
      this(activity, (mask & 2) != 0 ? Integer.valueOf(333).longValue() : delay, null);
   }

   public static final void showDialog(ProgressDialogHolder holder, Activity activity) {
      // Theme 0 makes AppCompatDialog use the activity's default dialog theme.
      androidx.appcompat.app.AppCompatDialog progress = new androidx.appcompat.app.AppCompatDialog(activity, 0);
      if (AppSettings2.DISABLE_DIM.getBoolean(false)) {
         Window window = progress.getWindow();
         if (window != null) {
            // The screen behind stays undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
         }
      }

      Window window = progress.getWindow();
      if (window != null) {
         window.setBackgroundDrawableResource(android.R.color.transparent);
      }
      Window gravityWindow = progress.getWindow();
      if (gravityWindow != null) {
         gravityWindow.setGravity(Gravity.CENTER);
      }
      // Window features must be requested before content is set.
      progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
      progress.setCancelable(true);
      FrameLayout layout = new FrameLayout(activity);
      // The frame fills the window (-1 is MATCH_PARENT). The spinner keeps its own size (-2 is
      // WRAP_CONTENT) and is centered by gravity 17 (Gravity.CENTER).
      layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
      layout.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(-2, -2, 17));
      progress.getDelegate().setContentView(layout);
      // cancel() may have run while the dialog was being built. In that case it is never shown and
      // the dialog field stays unset.
      if (!holder.cancelled.get()) {
         progress.show();
         // The dialog is stored before polling starts, so both the loop and cancel() can close it.
         holder.dialog = progress;
         holder.dismissDialog();
      }

   }

   public final void cancel() {
      this.cancelled.set(true);
      androidx.appcompat.app.AppCompatDialog current = this.dialog;
      if (current != null) {
         // If no dialog is stored yet, the cancelled flag alone keeps a later opener from showing
         // one.
         current.dismiss();
      }

   }

   // checks again every 50 ms until cancelled, then closes the dialog
   public final void dismissDialog() {
      if (this.cancelled.get()) {
         try {
            androidx.appcompat.app.AppCompatDialog current = this.dialog;
            if (current != null) {
               current.dismiss();
            }
         } catch (IllegalArgumentException e) {
            // the dialog is no longer attached to a window
         }
      } else {
         // Not cancelled yet: a DismissRetry is posted 50 ms later, and it calls this method
         // again.
         long delay = Integer.valueOf(50).longValue();
         DismissRetry retry = new DismissRetry(null, null, null, this);
         if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(retry);
         } else {
            AppGlobals.mainHandler.getValue().postDelayed(retry, delay);
         }
      }

   }
}
