/*
 * Deferred no-argument action that changes one channel's state in ChannelRepository's shared cache
 * when invoked, then returns Unit.
 */
package app.channels3;

import app.events.ChannelRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.channels.Channel;

/**
 * Calls setFavorite(channel, false): the channel is no longer a favourite.
 */
public final class HideChannelAction extends Lambda implements Function0 {
   public final Channel channel;

   /**
    * Construction only holds the channel; the cache is touched when invoke runs.
    */
   public HideChannelAction(Channel channel) {
      super(0);
      this.channel = channel;
   }

   @Override
   public Object invoke() {
      ChannelRepository repository = ChannelRepository.INSTANCE;
      ChannelRepository.cache.setFavorite(this.channel, false);
      return Unit.INSTANCE;
   }
}
