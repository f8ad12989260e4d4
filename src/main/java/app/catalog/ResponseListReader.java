/*
 * Stream callback that parses the response as a JSON array. ObjectParser turns each element into a
 * SeriesParser.LazyValue, and all of them are appended to the shared results list. The JsonReader
 * is lenient and is closed whether the parse succeeds or throws.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import java.io.Reader;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseListReader extends Lambda implements Function1 {
   public final ArrayList<SeriesParser.LazyValue> results;

   public ResponseListReader(ArrayList<SeriesParser.LazyValue> results) {
      super(1);
      this.results = results;
   }

   @Override
   public Object invoke(Object o) {
      Reader reader = (Reader) o;
      JsonReader jsonReader = new JsonReader(reader);
      ArrayList<SeriesParser.LazyValue> results = this.results;
      try {
         jsonReader.setLenient(true);
         JsonArrayHelper helper = JsonArrayHelper.INSTANCE;
         // addAll runs only after readArray has finished the whole array, so a failure midway adds
         // nothing to results.
         results.addAll(JsonArrayHelper.readArray(jsonReader, new ObjectParser(jsonReader)));
      } catch (Throwable thrown) {
         try {
            throw thrown;
         } finally {
            CloseableKt.closeFinally(jsonReader, thrown);
         }
      }
      CloseableKt.closeFinally(jsonReader, null);
      return Unit.INSTANCE;
   }
}
