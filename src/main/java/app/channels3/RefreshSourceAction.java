package app.channels3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred trigger that reloads the held SourceRefresher, passing null and 1 as the remaining
 * arguments.
 */
public final class RefreshSourceAction extends Lambda implements Function0 {
   public final SourceRefresher refresher;

   public RefreshSourceAction(SourceRefresher refresher) {
      super(0);
      this.refresher = refresher;
   }

   @Override
   public Object invoke() {
      SourceRefresher.reload(this.refresher, null, 1);
      return Unit.INSTANCE;
   }
}
