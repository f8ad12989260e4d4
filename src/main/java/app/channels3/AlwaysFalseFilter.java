/*
 * A one-argument function that answers false for every argument, null included; the shared
 * instance spares creating new copies.
 */
package app.channels3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseFilter extends Lambda implements Function1 {
   public static final AlwaysFalseFilter instance = new AlwaysFalseFilter();

   public AlwaysFalseFilter() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return Boolean.FALSE;
   }
}
