/*
 * Fills one ItemRow.RowSection from the fields of a JSON object, one call per field name. Three
 * keys store their string values in fieldA, fieldB and fieldC. One key is recognized but skipped,
 * and any other key is skipped as well, so each call consumes exactly one value.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.Unit;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Objects;

public final class SettingsFieldReader extends Lambda implements Function1 {
   public final ItemRow.RowSection settings;
   public final JsonReader reader;

   public SettingsFieldReader(ItemRow.RowSection settings, JsonReader reader, String sourceName) {
      super(1);
      this.settings = settings;
      this.reader = reader;
   }

   @Override
   public Object invoke(Object o) {
      try {
         String key = (String) o;
         StringDecoder.decode(-3003208447368687932L);
         // The hash picks a candidate and equals confirms it; a colliding key that is not equal is
         // skipped like an unknown one.
         switch (key.hashCode()) {
            case 3355:
               if (key.equals(StringDecoder.decode(-3003208528973066556L))) {
                  ItemRow.RowSection settings = this.settings;
                  // A JSON null, object or array here makes nextString throw, and the error leaves
                  // invoke through rethrow.
                  String value = this.reader.nextString();
                  StringDecoder.decode(-3003208576217706812L);
                  Objects.requireNonNull(settings);
                  StringDecoder.decode(-3003206935540199740L);
                  // If a key repeats in the object, the last value wins.
                  settings.fieldA = value;
               } else {
                  this.reader.skipValue();
               }
               break;
            case 94851343:
               // Both outcomes of this case skip the value; the key is recognized only to be
               // ignored.
               if (key.equals(StringDecoder.decode(-3003208503203262780L))) {
                  this.reader.skipValue();
               } else {
                  this.reader.skipValue();
               }
               break;
            case 1721951965:
               if (key.equals(StringDecoder.decode(-3003208541857968444L))) {
                  ItemRow.RowSection settings = this.settings;
                  String value = this.reader.nextString();
                  StringDecoder.decode(-3003208705066725692L);
                  Objects.requireNonNull(settings);
                  StringDecoder.decode(-3003206969899938108L);
                  settings.fieldB = value;
               } else {
                  this.reader.skipValue();
               }
               break;
            case 1721952375:
               if (key.equals(StringDecoder.decode(-3003208468843524412L))) {
                  ItemRow.RowSection settings = this.settings;
                  String value = this.reader.nextString();
                  StringDecoder.decode(-3003208640642216252L);
                  Objects.requireNonNull(settings);
                  StringDecoder.decode(-3003207004259676476L);
                  settings.fieldC = value;
               } else {
                  this.reader.skipValue();
               }
               break;
            default:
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
