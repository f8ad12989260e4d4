/*
 * Reopens the parameters menu by calling showParametersMenu on the host ItemMenu, then returns
 * Unit.
 */
package app.player.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReloadAction2 extends Lambda implements Function0 {
   public final ItemMenu host;

   @Override
   public Object invoke() {
      this.host.showParametersMenu();
      return Unit.INSTANCE;
   }

   public ReloadAction2(ItemMenu host) {
      super(0);
      this.host = host;
   }
}
