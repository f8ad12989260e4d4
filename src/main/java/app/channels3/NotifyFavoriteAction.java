/*
 * Holds one channel and, when invoked, looks up or creates its metadata in the shared cache, then
 * applies a FavoriteEvent carrying false unless that metadata is explicitly unrestricted.
 */
package app.channels3;

import app.channels.Channel;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyFavoriteAction extends Lambda implements Function0 {
   public final Channel item;

   public NotifyFavoriteAction(Channel item) {
      super(0);
      this.item = item;
   }

   @Override
   public Object invoke() {
      Channel channel = this.item;
      ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(channel);
      // Comparing against Boolean.FALSE means a null restricted value also leads to the update;
      // only an explicit FALSE skips it.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(meta.restricted, Boolean.FALSE)) {
         meta.update(new FavoriteEvent(false, channel));
      }

      return Unit.INSTANCE;
   }
}
