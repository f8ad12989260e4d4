/*
 * Runnable that asks a ProvidersScreen to refresh its list and logs any failure instead of
 * throwing it.
 */
package app.channels3;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class SafeTaskRunner implements Runnable {
   public final ProvidersScreen task;

   public SafeTaskRunner(WeakReference first, WeakReference second, WeakReference third, ProvidersScreen task) {
      this.task = task;
   }

   @Override
   public final void run() {
      try {
         this.task.refreshList();
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }
   }
}
