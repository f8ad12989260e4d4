package app.player.menu;

import android.app.Activity;

/**
 * Opens the owner's main menu in the given activity.
 */
public final class JumpAction extends ib.i_2 implements hb.a_2 {
   public final ItemMenu owner;
   public final Activity activity;

   public JumpAction(ItemMenu owner, Activity activity) {
      super(0);
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ItemMenu.showMainMenu(this.owner, this.activity);
      return xa.h_2.a;
   }
}
