package app.channels3;

import app.events.ChannelRepository;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.channels.Channel;

/**
 * Per-channel visitor that appends each channel that is a favourite (cache.hasFavorite) to the list it was
 * built with. The list is filled in place.
 */
public final class CollectMatchingChannelsAction extends Lambda implements Function1 {
   public final ArrayList<Channel> channels;

   public CollectMatchingChannelsAction(ArrayList<Channel> channels) {
      super(1);
      this.channels = channels;
   }

   @Override
   public Object invoke(Object value) {
      Channel channel = (Channel) value;
      ChannelRepository repository = ChannelRepository.INSTANCE;
      if (ChannelRepository.cache.hasFavorite(channel)) {
         this.channels.add(channel);
      }
      return Unit.INSTANCE;
   }
}
