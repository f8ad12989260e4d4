package app.player.menu;

import android.app.Activity;

import app.channels.Channel;
import app.core.DetailsRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Callback that plays a channel. The argument must be a Channel, or the
 * cast throws.
 */
public final class ActivityHandlerAction extends Lambda implements Function1 {
   public final Activity activity;

   @Override
   public Object invoke(Object value) {
      Channel channel = (Channel)value;
      DetailsRouter.INSTANCE.playChannel(this.activity, channel, null);
      return Unit.INSTANCE;
   }

   public ActivityHandlerAction(Activity activity) {
      super(1);
      this.activity = activity;
   }
}
