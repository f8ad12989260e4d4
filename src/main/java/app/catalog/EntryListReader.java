/*
 * Handles the properties of a container object. For the one name it recognises, it creates a fresh
 * ItemRow.Entry, appends it to the shared list and reads the nested object into it with
 * EntryFieldReader. Every other property is skipped whole.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

public final class EntryListReader extends Lambda implements Function1 {
   public final JsonReader reader;
   public final String source;
   public final ArrayList<ItemRow.Entry> entries;

   public EntryListReader(JsonReader reader, String source, ArrayList<ItemRow.Entry> entries) {
      super(1);
      this.reader = reader;
      this.source = source;
      this.entries = entries;
   }

   @Override
   public Object invoke(Object o) {
      try {
         String key = (String) o;
         StringDecoder.decode(-3003208297044832572L);
         // A new Entry is allocated on every call, but only the matching branch keeps it.
         ItemRow.Entry entry = new ItemRow.Entry();
         // Intrinsics.areEqual is used for the comparison instead of calling equals on key.
         if (Intrinsics.areEqual(key, StringDecoder.decode(-3003208318519669052L))) {
            // The entry is added before its fields are read. If EntryFieldReader throws partway,
            // the list already holds that partly filled entry.
            this.entries.add(entry);
            JsonArrayHelper helper = JsonArrayHelper.INSTANCE;
            JsonReader reader = this.reader;
            // The nested read uses the same JsonReader, so after it returns the reader is
            // positioned at this object's next name.
            JsonArrayHelper.readObject(reader, new EntryFieldReader(entry, reader, this.source, key));
         } else {
            this.reader.skipValue();
         }

         return Unit.INSTANCE;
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
