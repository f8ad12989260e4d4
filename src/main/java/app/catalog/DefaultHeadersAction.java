/*
 * Wraps a single call to RequestRunner.execute on the captured runner. It passes a fixed two-entry
 * map of decoded strings, constant flags and 30 as the last argument, and it returns only Unit,
 * not the call's result.
 */
package app.catalog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import strings.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultHeadersAction extends Lambda implements Function0 {
   public final RequestRunner owner;

   public DefaultHeadersAction(RequestRunner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      RequestRunner.execute(this.owner, MapsKt.mapOf(new Pair[]{new Pair(StringDecoder.decode(-3003187530877956412L), StringDecoder.decode(-3003187552352792892L)), new Pair(StringDecoder.decode(-3003187608187367740L), StringDecoder.decode(-3003187638252138812L))}), false, false, null, false, 30);
      return Unit.INSTANCE;
   }
}
