package app.channels3;

import java.lang.ref.WeakReference;

import logging.ErrorReporter;

/**
 * Runs the screen's refresh and reports any Exception instead of letting it escape run(). Errors
 * still propagate.
 */
public final class SafeTaskRunner implements Runnable {
   public final ProvidersScreen task;

   public SafeTaskRunner(WeakReference first, WeakReference second, WeakReference third, ProvidersScreen task) {
      this.task = task;
   }

   @Override
   public final void run() {
      try {
         this.task.refresh();
      } catch (Exception e) {
         ErrorReporter.Companion.report(e, null);
      }
   }
}
