package app.catalog;

import base.Unit;
import strings.StringDecoder;
import functions.Function1;
import internal.BooleanRef;
import internal.LambdaBase;
import org.json.JSONArray;

/**
 * Sets the shared flag when an array has any element. An empty array leaves the flag as it was;
 * this never clears it.
 */
public final class NonEmptyArrayFlag extends LambdaBase implements Function1 {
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
         this.flags.value = true;
      }
      return Unit.INSTANCE;
   }
}
