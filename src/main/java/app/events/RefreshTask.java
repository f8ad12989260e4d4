package app.events;

import android.os.Handler;
import app.core.AppGlobals;

public final class RefreshTask extends ib.i_2 implements hb.a_2 {
   public final hb.a_2<xa.h_2> callback;

   public RefreshTask(hb.a_2<xa.h_2> callback) {
      super(0);
      this.callback = callback;
   }

   @Override
   public Object invoke() {
      // The cache is flushed before the cleanup task is queued.
      ChannelRepository.metaCache.flush();
      AppGlobals.runAsync$default(AppGlobals.INSTANCE, 0L, SyncCleanupTask.INSTANCE, 1);
      long delay = Integer.valueOf(200).longValue();
      // The callback runs on the main handler 200 ms later.
      MainThreadRunnable task = new MainThreadRunnable(null, null, null, this.callback);
      if(delay <= 0L) {
         ((Handler) ((xa.e_2) AppGlobals.mainHandler).getValue()).post(task);
      } else {
         ((Handler) ((xa.e_2) AppGlobals.mainHandler).getValue()).postDelayed(task, delay);
      }

      return xa.h_2.a;
   }
}
