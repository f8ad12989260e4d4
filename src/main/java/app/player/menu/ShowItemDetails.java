package app.player.menu;

import android.app.Activity;

import app.channels.Channel;
import app.channels.Programme;
import app.core.DetailsRouter;

/**
 * Two-argument callback that plays the picked programme of the picked channel from the
 * given activity.
 */
public final class ShowItemDetails extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public final Activity activity;

   public ShowItemDetails(Activity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object channel, Object programme) {
      Channel pickedChannel = (Channel) channel;
      Programme pickedProgramme = (Programme) programme;
      DetailsRouter.INSTANCE.playProgramme(this.activity, pickedChannel, pickedProgramme, null);
      return kotlin.Unit.INSTANCE;
   }
}
