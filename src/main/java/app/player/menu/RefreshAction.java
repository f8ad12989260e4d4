package app.player.menu;

/**
 * Opens the owner's properties menu. This is the same effect as ReloadAction.
 */
public final class RefreshAction extends ib.i_2 implements hb.a_2 {
   public final ItemMenu owner;

   public RefreshAction(ItemMenu owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.owner.showPropertiesMenu();
      return xa.h_2.a;
   }
}
