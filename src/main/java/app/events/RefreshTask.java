/*
 * Flushes the ChannelRepository cache and launches SyncCleanupTask through AppGlobals. It then
 * runs the given callback on the main handler, wrapped in a DelayedRunnable. The delay is fixed at
 * 200, so the postDelayed branch is the one taken.
 */
package app.events;

import app.common.AppGlobals;

public final class RefreshTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

   public RefreshTask(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
      super(0);
      this.callback = callback;
   }

   @Override
   public Object invoke() {
      ChannelRepository.cache.flush();
      AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, SyncCleanupTask.INSTANCE, 1);
      long delay = Integer.valueOf(200).longValue();
      DelayedRunnable task = new DelayedRunnable(null, null, null, this.callback);
      if(delay <= 0L) {
         AppGlobals.mainHandler.getValue().post(task);
      } else {
         AppGlobals.mainHandler.getValue().postDelayed(task, delay);
      }

      return kotlin.Unit.INSTANCE;
   }
}
