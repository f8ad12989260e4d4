/*
 * Flips one item's code in the saved disabled-codes list and stores the list as a comma-joined
 * string; e.g. with codes a, b, toggling b saves "a" and toggling c saves "a,b,c".
 */
package app.player.menu;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ToggleSavedAction extends Lambda implements Function0 {
   public final ItemMenu host;
   public final ItemMenu.MenuItem item;

   @Override
   public Object invoke() {
      List codes = this.host.getDisabledItemCodes();
      // Edits go to this copy, not to the list returned by getDisabledItemCodes; only the saved
      // setting changes.
      ArrayList updated = new ArrayList<>(codes);
      if (updated.contains(this.item.code)) {
         updated.remove(this.item.code);
      } else {
         updated.add(this.item.code);
      }

      AppSettings settings = AppSettings.INSTANCE;
      AppSettings.disabledItemCodes.set(kotlin.collections.CollectionsKt.joinToString(updated, ",", "", "", -1, "...", null));
      return Unit.INSTANCE;
   }

   public ToggleSavedAction(ItemMenu host, ItemMenu.MenuItem item) {
      super(0);
      this.host = host;
      this.item = item;
   }
}
