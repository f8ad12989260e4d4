package app.player.menu;

import android.app.Activity;

/**
 * Shows the main menu for the activity and passes onConfirm on to it.
 */
public final class ConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Activity activity;
   public final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

   public ConfirmAction(Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) {
      super(0);
      this.activity = activity;
      this.onConfirm = onConfirm;
   }

   @Override
   public Object invoke() {
      MainMenuBuilder.showMenu$default(MainMenuBuilder.INSTANCE, this.activity, this.onConfirm, null, false, 12);
      return kotlin.Unit.INSTANCE;
   }
}
