/*
 * No-argument callback that opens the main menu of the given ItemMenu in the stored activity by
 * calling the static ItemMenu.showMainMenu.
 */
package app.player.menu;

import android.app.Activity;

public final class JumpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
      return kotlin.Unit.INSTANCE;
   }
}
