/*
 * A no-argument function that, when invoked, wraps its listener in a ListenerCallback and passes
 * it to the owning ChannelBrowser's enqueue method instead of calling the listener directly.
 */
package app.events;

import app.launch.PlaylistRepository;

public final class ListenerNotifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final ChannelBrowser owner;
   public final PlaylistRepository.Listener listener;

   public ListenerNotifier(ChannelBrowser owner, PlaylistRepository.Listener listener) {
      super(0);
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public Object invoke() {
      this.owner.enqueue(new ListenerCallback(this.listener));
      return kotlin.Unit.INSTANCE;
   }
}
