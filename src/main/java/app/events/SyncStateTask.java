/*
 * Performs one load started by EventLoader.startLoad. When asked to dispatch, it sets flag 0x20 in
 * AppFlags and passes AppEvents.INSTANCE to EventDispatcher.dispatchEach, then constructs an
 * EpgLoader for the context.
 */
package app.events;

import app.epg.EpgLoader;
import app.epg.LoadContext;
import app.player.AppEvents;
import app.player.AppFlags;
import app.player.CacheHolder;

public final class SyncStateTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final boolean dispatchEvents;
   public final LoadContext loadContext;

   public SyncStateTask(boolean dispatchEvents, LoadContext loadContext) {
      super(0);
      this.dispatchEvents = dispatchEvents;
      this.loadContext = loadContext;
   }

   @Override
   public Object invoke() {
      try {
         if(this.dispatchEvents) {
            AppFlags.flags |= 0x20;
            EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
         }

         new EpgLoader(this.loadContext);
      } finally {
         // Clearing in finally lets isLoading return false and startLoad begin a new load, even
         // when loading throws.
         CacheHolder.channelLiveData.postValue(null);
      }

      return kotlin.Unit.INSTANCE;
   }
}
