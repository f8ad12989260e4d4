package app.channels3;

import app.events.ChannelMeta;
import app.events.ChannelRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.channels.Channel;
import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Marks a channel restricted in its meta. An already TRUE flag skips the update, so repeated calls
 * add none. Null or FALSE counts as unset.
 */
public final class ApplyChannelFlagAction extends Lambda implements Function1 {
   public static final ApplyChannelFlagAction INSTANCE = new ApplyChannelFlagAction();

   public ApplyChannelFlagAction() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      Channel channel = (Channel) value;
      StringDecoder.decode(-3003236575109509436L);
      ChannelRepository repository = ChannelRepository.INSTANCE;
      ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(channel);
      if (!Intrinsics.areEqual(meta.restricted, Boolean.TRUE)) {
         meta.update(new FavoriteEvent(true, channel));
      }
      return Unit.INSTANCE;
   }
}
