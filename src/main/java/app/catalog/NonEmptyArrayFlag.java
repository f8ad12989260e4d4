/*
 * Sets the captured BooleanRef when given a JSONArray with at least one element. An empty array
 * leaves the flag unchanged, so once it is set it stays true across later calls.
 */
package app.catalog;

import kotlin.Unit;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;

public final class NonEmptyArrayFlag extends Lambda implements Function1 {
   public final BooleanRef flags;

   public NonEmptyArrayFlag(BooleanRef flags) {
      super(1);
      this.flags = flags;
   }

   @Override
   public Object invoke(Object o) {
      JSONArray array = (JSONArray) o;
      StringDecoder.decode(-3003199127289655612L);
      if (array.length() > 0) {
         this.flags.element = true;
      }
      return Unit.INSTANCE;
   }
}
