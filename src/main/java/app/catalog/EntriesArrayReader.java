/*
 * Reads the object at the JsonReader's current position as a deferred step. Each property name
 * goes to an EntryListReader, which appends parsed ItemRow.Entry objects to the shared entries
 * list. The list is filled in place, and invoke itself returns only Unit.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EntriesArrayReader extends Lambda implements Function0 {
   public final JsonReader reader;
   public final String source;
   public final ArrayList<ItemRow.Entry> entries;

   public EntriesArrayReader(JsonReader reader, String source, ArrayList<ItemRow.Entry> entries) {
      super(0);
      this.reader = reader;
      this.source = source;
      this.entries = entries;
   }

   @Override
   public Object invoke() {
      JsonArrayHelper helper = JsonArrayHelper.INSTANCE;
      JsonReader reader = this.reader;
      JsonArrayHelper.readObject(reader, new EntryListReader(reader, this.source, this.entries));
      return Unit.INSTANCE;
   }
}
