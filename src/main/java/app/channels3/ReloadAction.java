package app.channels3;

import app.channels.CategoryItem;
import app.events.ChannelLoader;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads the given category through the shared channel loader when invoked.
 */
public final class ReloadAction extends Lambda implements Function0 {
   public final CategoryItem source;

   public ReloadAction(CategoryItem source) {
      super(0);
      this.source = source;
   }

   @Override
   public Object invoke() {
      ChannelLoader.load(ChannelRepository.loader, this.source, null, false, 2);
      return Unit.INSTANCE;
   }
}
