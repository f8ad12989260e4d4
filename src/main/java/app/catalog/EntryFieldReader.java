/*
 * Copies the properties of one JSON object into an ItemRow.Entry. JsonArrayHelper.readObject calls
 * it once per property name, while the JsonReader sits on that property's value. Of the six hash
 * cases, four assign number, id, name or order and two skip their value. Every path consumes
 * exactly one value, which keeps the reader aligned for the next name.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class EntryFieldReader extends Lambda implements Function1 {
   public final ItemRow.Entry entry;
   public final JsonReader reader;

   public EntryFieldReader(ItemRow.Entry entry, JsonReader reader, String source, String key) {
      super(1);
      this.entry = entry;
      this.reader = reader;
   }

   @Override
   public Object invoke(Object o) {
      try {
         String key = (String) o;
         StringDecoder.decode(-3003207966332350780L);
         // Matching takes two steps: the hash picks a case, then equals against the decoded name
         // confirms it. A key with a colliding hash is skipped, not assigned.
         switch (key.hashCode()) {
            case -1237460524:
               if (key.equals(StringDecoder.decode(-3003208086591435068L))) {
                  // JsonReader.nextInt accepts a quoted number such as "12". A value like 3.5 or
                  // non-numeric text throws NumberFormatException, which ends the read of the
                  // whole object.
                  this.entry.number = this.reader.nextInt();
               } else {
                  this.reader.skipValue();
               }
               break;
            case -608539730:
               if (key.equals(StringDecoder.decode(-3003207987807187260L))) {
                  this.reader.skipValue();
               } else {
                  this.reader.skipValue();
               }
               break;
            case 3355:
               if (key.equals(StringDecoder.decode(-3003208116656206140L))) {
                  String value = this.reader.nextString();
                  StringDecoder.decode(-3003208168195813692L);
                  StringDecoder.decode(-3003206776626409788L);
                  // The id is stored exactly as nextString returns it, with no trimming. A JSON
                  // null here makes nextString throw instead of storing null.
                  this.entry.id = value;
               } else {
                  this.reader.skipValue();
               }
               break;
            case 3373707:
               if (key.equals(StringDecoder.decode(-3003208065116598588L))) {
                  String value = this.reader.nextString();
                  StringDecoder.decode(-3003208232620323132L);
                  StringDecoder.decode(-3003206810986148156L);
                  // As with id, the name is not trimmed, and a null or object value throws.
                  this.entry.name = value;
               } else {
                  this.reader.skipValue();
               }
               break;
            case 1050790300:
               if (key.equals(StringDecoder.decode(-3003208129541108028L))) {
                  this.reader.skipValue();
               } else {
                  this.reader.skipValue();
               }
               break;
            case 1082596930:
               if (key.equals(StringDecoder.decode(-3003208030756860220L))) {
                  // Same rule as number: non-integer values throw rather than leaving the previous
                  // order.
                  this.entry.order = this.reader.nextInt();
               } else {
                  this.reader.skipValue();
               }
               break;
            default:
               this.reader.skipValue();
               break;
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Any failure, parse or I/O, is rethrown as is, so it aborts the enclosing readObject
         // loop.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from JsonReader without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
