/*
 * Parses a whole Reader as a JSON array of objects, with ObjectParser2 building each element using
 * the captured source name, and appends the results to the shared list. The JsonReader, and with
 * it the Reader it wraps, is closed whether parsing succeeds or fails.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.io.CloseableKt;
import java.io.Reader;
import java.util.ArrayList;
import app.json.JsonArrayHelper;

public final class ReaderItemAppender extends Lambda implements Function1 {
   public final ArrayList<SeriesParser.CategoryItem> items;
   public final String sourceName;

   public ReaderItemAppender(ArrayList<SeriesParser.CategoryItem> items, String sourceName) {
      super(1);
      this.items = items;
      this.sourceName = sourceName;
   }

   @Override
   public Object invoke(Object o) {
      Reader source = (Reader) o;
      JsonReader jsonReader = new JsonReader(source);
      ArrayList<SeriesParser.CategoryItem> items = this.items;
      String sourceName = this.sourceName;
      try {
         // Lenient mode accepts non-standard JSON such as unquoted names or comments.
         jsonReader.setLenient(true);
         // addAll runs only after readList returns, so a failure partway adds none of this
         // reader's items.
         items.addAll(JsonArrayHelper.readList(jsonReader, new ObjectParser2(jsonReader, sourceName)));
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
