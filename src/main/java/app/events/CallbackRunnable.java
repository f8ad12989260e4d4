/*
 * Applies one callback to one argument when run and appends any non-null result to a shared
 * CopyOnWriteArrayList, which lets several such runnables add from different threads without extra
 * locking. An interruption drops the result, while any other exception is logged through
 * AppGlobals and leaves the list unchanged.
 */
package app.events;

import app.common.AppGlobals;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRunnable implements Runnable {
   public final Object argument;
   public final kotlin.jvm.functions.Function1 callback;
   public final CopyOnWriteArrayList results;

   public CallbackRunnable(kotlin.jvm.functions.Function1 callback, Object argument, CopyOnWriteArrayList results) {
      this.callback = callback;
      this.argument = argument;
      this.results = results;
   }

   @Override
   public final void run() {
      kotlin.jvm.functions.Function1 callback = this.callback;
      Object argument = this.argument;
      CopyOnWriteArrayList results = this.results;
      try {
         // lets the checked InterruptedException be caught below
         if(false) {
            throw (InterruptedException) null;
         }

         Object result = callback.invoke(argument);
         // Null results are skipped, so the list holds only values that callbacks actually
         // produced.
         if(result != null) {
            results.add(result);
         }
      } catch (InterruptedException e) {
         // interrupted: the result is dropped
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }
   }
}
