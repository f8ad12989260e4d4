/*
 * Wraps an optional action so callers can always invoke it: a null action does nothing, otherwise
 * the action runs, and Unit is returned either way.
 */
package app.player.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NullableActionRunner extends Lambda implements Function0 {
   public final Function0<Unit> action;

   @Override
   public Object invoke() {
      Function0<Unit> action = this.action;
      if (action != null) {
         action.invoke();
      }

      return Unit.INSTANCE;
   }

   public NullableActionRunner(Function0<Unit> action) {
      super(0);
      this.action = action;
   }
}
