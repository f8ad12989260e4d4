/*
 * Main-thread task that appends one line to the status text of a ProviderApplyWidget. Lines
 * therefore appear on screen in the order their tasks were posted.
 */
package app.player.menu;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import app.common.AppGlobals;

public final class LogAppender implements Runnable {
   public final WeakReference viewRef;
   public final ProviderApplyWidget logger;
   public final String line;

   public LogAppender(WeakReference hostRef, WeakReference viewRef, WeakReference activityRef, ProviderApplyWidget logger, String line) {
      this.viewRef = viewRef;
      this.logger = logger;
      this.line = line;
   }

   @Override
   public final void run() {
      try {
         WeakReference reference = this.viewRef;
         // With a view reference, the line is written only while that view exists and passes the
         // androidx.core.view.ViewCompat.isAttachedToWindow check. With no reference both checks are skipped.
         if (reference != null) {
            View view = (View) reference.get();
            if (view == null) {
               return;
            }
            if (!androidx.core.view.ViewCompat.isAttachedToWindow(view)) {
               return;
            }
         }

         // The whole current text is read and written back with the new line and a newline added.
         // "step 1\n" plus "step 2" becomes "step 1\nstep 2\n".
         TextView target = this.logger.statusText;
         StringBuilder builder = new StringBuilder();
         TextView source = this.logger.statusText;
         target.setText(builder.append((Object) source.getText()).append(this.line).append('\n').toString());
      } catch (Exception e) {
         // A failure is logged, so one bad line does not throw into the main looper.
         AppGlobals.INSTANCE.logError(e, (String) null);
      }

   }
}
