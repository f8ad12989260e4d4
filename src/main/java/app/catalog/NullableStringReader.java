/*
 * Reads the current JSON value as a string passed through AppUtils.trimToNull, or returns null
 * when the value is not a string.
 */
package app.catalog;

import android.util.JsonReader;
import android.util.JsonToken;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class NullableStringReader extends Lambda implements Function0 {
   public final JsonReader reader;

   public NullableStringReader(JsonReader reader) {
      super(0);
      this.reader = reader;
   }

   @Override
   public Object invoke() {
      try {
         String value;
         // Only a STRING token is read. An unquoted number such as 42, a boolean, null, an object
         // or an array is skipped whole and yields null. Either way exactly one value is consumed.
         if (this.reader.peek() == JsonToken.STRING) {
            value = AppUtils.trimToNull(this.reader.nextString());
         } else {
            this.reader.skipValue();
            value = null;
         }

         return value;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from JsonReader without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
