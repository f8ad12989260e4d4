/*
 * Runs a ScanTask over a list of files on whatever thread executes this runnable.
 */
package app.channels3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.common.AppGlobals;

public final class ScanRunnable implements Runnable {
   public final ScanTask scanner;
   public final ArrayList files;

   public ScanRunnable(WeakReference firstRef, WeakReference secondRef, WeakReference thirdRef, ScanTask scanner, ArrayList files) {
      this.scanner = scanner;
      this.files = files;
   }

   @Override
   public final void run() {
      // Any Exception from the scan goes to the app's error logger instead of escaping run, so the
      // executing thread carries on; Errors are not caught and still propagate.
      try {
         ScanTask.scan(this.scanner, this.files);
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }
   }
}
