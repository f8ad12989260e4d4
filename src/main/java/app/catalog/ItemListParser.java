package app.catalog;

import android.util.JsonReader;

import base.Unit;
import strings.StringDecoder;
import functions.Function1;
import app.player.Helpers;
import internal.LambdaBase;
import java.util.ArrayList;
import json.JsonArrayHelper;
import objects.ObjectUtils;

/**
 * Field callback for one JSON object. One matching key has its array read into items through
 * EntriesArrayReader.
 */
public final class ItemListParser extends LambdaBase implements Function1 {
   public final JsonReader reader;
   public final ArrayList<CatalogData.Item> items;

   public ItemListParser(JsonReader reader, ArrayList<CatalogData.Item> items) {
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
            JsonArrayHelper.readList(reader, new EntriesArrayReader(reader, key, this.items));
         } else if (ObjectUtils.isEqual(key, StringDecoder.decode(-3003208400124047676L))) {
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
