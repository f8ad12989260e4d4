/*
 * Handles one field of an item-list JSON object. For keys that Helpers.matchesAt accepts, the
 * value is read as a list whose elements go through EntriesArrayReader into the shared entries
 * list. Every other key has its value skipped, so the reader stays aligned.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.Unit;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import app.player.Helpers;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import app.json.JsonArrayHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListParser extends Lambda implements Function1 {
   public final JsonReader reader;
   public final ArrayList<ItemRow.Entry> items;

   public ItemListParser(JsonReader reader, ArrayList<ItemRow.Entry> items) {
      super(1);
      this.reader = reader;
      this.items = items;
   }

   @Override
   public Object invoke(Object o) {
      try {
         String key = (String) o;
         if (Helpers.matchesAt(-3003208339994505532L, -3003208361469342012L, key)) {
            JsonReader reader = this.reader;
            // EntriesArrayReader gets the matched key along with the reader and the shared list.
            JsonArrayHelper.readList(reader, new EntriesArrayReader(reader, key, this.items));
         } else if (Intrinsics.areEqual(key, StringDecoder.decode(-3003208400124047676L))) {
            this.reader.skipValue();
         } else {
            this.reader.skipValue();
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
