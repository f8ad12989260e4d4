/*
 * Fills a SeriesParser.CategoryItem from one JSON object, one property per call. The caller passes
 * each property name, and this reader consumes exactly that property's value from the shared
 * JsonReader. "category_name" goes to title and "category_id" goes to id. Every other key,
 * including "parent_id", is skipped, so the reader stays on the next name.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryReader extends Lambda implements Function1 {
   public final SeriesParser.CategoryItem category;
   public final JsonReader reader;

   public CategoryReader(SeriesParser.CategoryItem category, JsonReader reader, String source) {
      super(1);
      this.category = category;
      this.reader = reader;
   }

   @Override
   public Object invoke(Object o) {
      try {
         String key = (String) o;
         // The hash picks a case and equals then confirms the exact key. A different string with a
         // colliding hash falls to skipValue, so each call still consumes one value.
         switch (key.hashCode()) {
            case 338683180:
               if (key.equals("category_name")) {
                  this.category.title = this.reader.nextString();
               } else {
                  this.reader.skipValue();
               }
               break;
            case 1537780732:
               if (key.equals("category_id")) {
                  this.category.id = this.reader.nextString();
               } else {
                  this.reader.skipValue();
               }
               break;
            case 2070327504:
               if (key.equals("parent_id")) {
                  this.reader.skipValue();
               } else {
                  this.reader.skipValue();
               }
               break;
            default:
               this.reader.skipValue();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // IOException from nextString or skipValue leaves here unchanged, even though
         // Function1.invoke declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from JsonReader without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
