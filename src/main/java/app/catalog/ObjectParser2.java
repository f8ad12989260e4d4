/*
 * Reads one JSON object into a new SeriesParser.CategoryItem, with CategoryReader handling each
 * field and receiving the source name. ReaderItemAppender uses it as the per-element function when
 * reading a list.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.json.JsonArrayHelper;

public final class ObjectParser2 extends Lambda implements Function0 {
   public final JsonReader reader;
   public final String sourceName;

   public ObjectParser2(JsonReader reader, String sourceName) {
      super(0);
      this.reader = reader;
      this.sourceName = sourceName;
   }

   @Override
   public Object invoke() {
      try {
         // beginObject and endObject bracket the field loop. The caller must therefore leave the
         // reader at an object, and the loop must consume every field before endObject is reached.
         this.reader.beginObject();
         SeriesParser.CategoryItem entry = new SeriesParser.CategoryItem();
         JsonReader reader = this.reader;
         JsonArrayHelper.readEach(reader, new CategoryReader(entry, reader, this.sourceName));
         this.reader.endObject();
         return entry;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
