/*
 * No-argument callback that reopens the parameters menu of the given ItemMenu through
 * showParametersMenu.
 */
package app.player.menu;

public final class RefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final ItemMenu owner;

   public RefreshAction(ItemMenu owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.owner.showParametersMenu();
      return kotlin.Unit.INSTANCE;
   }
}
