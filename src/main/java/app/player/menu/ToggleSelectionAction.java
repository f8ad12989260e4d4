/*
 * Sets the menu item it receives to checked when the host's item code is not among the disabled
 * codes, then asks the host to refresh its items.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ToggleSelectionAction extends Lambda implements Function1 {
   public final ItemMenu host;
   public final ItemMenu.MenuItem item;

   @Override
   public Object invoke(Object value) {
      ((ActionSheet.MenuItem)value).setChecked(!this.host.getDisabledItemCodes().contains(this.item.code));
      this.host.refreshItems();
      return Unit.INSTANCE;
   }

   public ToggleSelectionAction(ItemMenu host, ItemMenu.MenuItem item) {
      super(1);
      this.host = host;
      this.item = item;
   }
}
