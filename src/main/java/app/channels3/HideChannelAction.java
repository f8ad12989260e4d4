package app.channels3;

import app.events.ChannelRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.channels.Channel;

/**
 * Calls setHidden(channel, false), so invoking it sets the channel's hidden state to false.
 */
public final class HideChannelAction extends Lambda implements Function0 {
   public final Channel channel;

   public HideChannelAction(Channel channel) {
      super(0);
      this.channel = channel;
   }

   @Override
   public Object invoke() {
      ChannelRepository repository = ChannelRepository.INSTANCE;
      ChannelRepository.cache.setHidden(this.channel, false);
      return Unit.INSTANCE;
   }
}
