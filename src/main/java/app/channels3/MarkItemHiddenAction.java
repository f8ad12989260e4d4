/*
 * A callback that takes a channel and marks it hidden in the shared channel cache, returning Unit
 * so it fits a Kotlin one-argument function type.
 */
package app.channels3;

import app.channels.Channel;
import app.events.ChannelRepository;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MarkItemHiddenAction extends Lambda implements Function1 {
   public static final MarkItemHiddenAction instance = new MarkItemHiddenAction();

   public MarkItemHiddenAction() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // A non-Channel argument fails here with ClassCastException, before the cache is touched.
      Channel channel = (Channel) value;
      StringDecoder.decode(-3003235832080167228L);
      ChannelRepository.cache.setHidden(channel, true);
      return Unit.INSTANCE;
   }
}
