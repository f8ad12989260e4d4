package app.player.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Callback that reopens the properties menu on the host.
 */
public final class ReloadAction2 extends Lambda implements Function0 {
   public final PlayerMenuWidget host;

   @Override
   public Object invoke() {
      this.host.showPropertiesMenu();
      return Unit.INSTANCE;
   }

   public ReloadAction2(PlayerMenuWidget host) {
      super(0);
      this.host = host;
   }
}
