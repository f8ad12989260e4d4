/*
 * Channel-pick callback of a TV guide dialog. When dismissOnSelect is set it first closes the
 * dialog. It then forwards the channel and category unchanged to onChannelPicked.
 */
package app.player.menu;

import app.channels.CategoryItem;
import app.channels.Channel;

public final class DismissingCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public final TvGuideDialog owner;

   public DismissingCallback(TvGuideDialog owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object channel, Object category) {
      Channel pickedChannel = (Channel) channel;
      CategoryItem pickedCategory = (CategoryItem) category;
      if (this.owner.dismissOnSelect) {
         this.owner.getDialog().dismiss();
      }

      // The pick is forwarded every time; only the dismissal depends on the flag.
      this.owner.onChannelPicked.invoke(pickedChannel, pickedCategory);
      return kotlin.Unit.INSTANCE;
   }
}
