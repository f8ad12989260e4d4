package app.player.menu;

import android.app.Activity;

/**
 * Shows the main menu for the activity and passes onConfirm on to it.
 */
public final class ConfirmAction extends ib.i_2 implements hb.a_2 {
   public final Activity activity;
   public final hb.a_2<xa.h_2> onConfirm;

   public ConfirmAction(Activity activity, hb.a_2<xa.h_2> onConfirm) {
      super(0);
      this.activity = activity;
      this.onConfirm = onConfirm;
   }

   @Override
   public Object invoke() {
      MainMenuBuilder.showMenu$default(MainMenuBuilder.INSTANCE, this.activity, this.onConfirm, null, false, 12);
      return xa.h_2.a;
   }
}
