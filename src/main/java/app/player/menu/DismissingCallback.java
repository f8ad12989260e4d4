package app.player.menu;

import app.channels.CategoryItem;
import app.channels.Channel;

/**
 * Channel-pick callback for the guide. It closes the dialog first when dismissOnSelect is set,
 * then passes channel and category to onChannelPicked.
 */
public final class DismissingCallback extends ib.i_2 implements hb.p_2 {
   public final TvGuideDialog owner;

   public DismissingCallback(TvGuideDialog owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public Object e(Object channel, Object category) {
      Channel pickedChannel = (Channel) channel;
      CategoryItem pickedCategory = (CategoryItem) category;
      if (this.owner.dismissOnSelect) {
         this.owner.getDialog().dismiss();
      }

      this.owner.onChannelPicked.e(pickedChannel, pickedCategory);
      return xa.h_2.a;
   }
}
