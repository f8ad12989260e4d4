package app.channels3;

import app.channels.CategoryItem;
import app.events.EventLoader;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads the programme guide (of every channel, the given category's among them) when invoked.
 */
public final class ReloadAction extends Lambda implements Function0 {
   public final CategoryItem source;

   public ReloadAction(CategoryItem source) {
      super(0);
      this.source = source;
   }

   @Override
   public Object invoke() {
      EventLoader.startLoad$default(ChannelRepository.loader, false, 1);
      return Unit.INSTANCE;
   }
}
