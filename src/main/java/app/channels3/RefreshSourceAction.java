package app.channels3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred trigger that opens the held VOD screen again at its current item.
 */
public final class RefreshSourceAction extends Lambda implements Function0 {
   public final EpgFragment refresher;

   public RefreshSourceAction(EpgFragment refresher) {
      super(0);
      this.refresher = refresher;
   }

   @Override
   public Object invoke() {
      EpgFragment.refresh$default(this.refresher, false, 1);
      return Unit.INSTANCE;
   }
}
