/*
 * Parses one JSON object into a new ItemRow.RowSection, with SettingsFieldReader filling its
 * fields. The section is added to the shared list before its fields are read, so it stays in the
 * list, possibly partly filled, even if reading throws.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import app.json.JsonArrayHelper;

public final class SettingsItemParser extends Lambda implements Function0 {
   public final ArrayList<ItemRow.RowSection> list;
   public final JsonReader reader;
   public final String sourceName;

   public SettingsItemParser(JsonReader reader, ArrayList<ItemRow.RowSection> list, String sourceName) {
      super(0);
      this.reader = reader;
      this.list = list;
      this.sourceName = sourceName;
   }

   @Override
   public Object invoke() {
      ItemRow.RowSection detail = new ItemRow.RowSection();
      this.list.add(detail);
      JsonReader reader = this.reader;
      JsonArrayHelper.readFields(reader, new SettingsFieldReader(detail, reader, this.sourceName));
      return Unit.INSTANCE;
   }
}
