package app.player.menu;

/**
 * Opens the owner's properties menu, like RefreshAction.
 */
public final class ReloadAction extends ib.i_2 implements hb.a_2 {
   public final ItemMenu owner;

   public ReloadAction(ItemMenu owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.owner.showPropertiesMenu();
      return xa.h_2.a;
   }
}
