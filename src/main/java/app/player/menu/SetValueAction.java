package app.player.menu;

import app.events.ChannelRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Stores the chosen zoom for the current channel and applies it to the player. It then rebuilds the
 * resize-mode menu so the new choice shows.
 */
public final class SetValueAction extends Lambda implements Function0 {
   public final ItemMenu host;
   public final int value;

   @Override
   public Object invoke() {
      ChannelRepository repository = ChannelRepository.INSTANCE;
      ChannelRepository.cache.getOrCreateChannel(this.host.playerContext.channel).update(new OptionalIntSetter(this.value));
      this.host.playerContext.activity.getPlayer().applyVideoScale();
      ItemMenu.showResizeModeMenu(this.host);
      return Unit.INSTANCE;
   }

   public SetValueAction(ItemMenu host, int value) {
      super(0);
      this.host = host;
      this.value = value;
   }
}
