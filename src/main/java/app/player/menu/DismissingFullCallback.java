/*
 * Programme-pick callback of a TV guide dialog. When dismissOnSelect is set it first closes the
 * dialog. It then passes the programme, channel and category, in that order, to onProgramPicked.
 */
package app.player.menu;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;

public final class DismissingFullCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
   public final TvGuideDialog owner;

   public DismissingFullCallback(TvGuideDialog owner) {
      super(3);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object programme, Object channel, Object category) {
      Programme pickedProgramme = (Programme) programme;
      Channel pickedChannel = (Channel) channel;
      CategoryItem pickedCategory = (CategoryItem) category;
      if (this.owner.dismissOnSelect) {
         this.owner.getDialog().dismiss();
      }

      // Forwarding happens in every case; only the dismissal before it depends on dismissOnSelect.
      this.owner.onProgramPicked.invoke(pickedProgramme, pickedChannel, pickedCategory);
      return kotlin.Unit.INSTANCE;
   }
}
