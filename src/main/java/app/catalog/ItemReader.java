/*
 * Handles the top-level properties of the account response. For the one name accepted by
 * Helpers.matchesAt, it reads the nested object with SourceFieldReader, which writes into the
 * FeedSource. Every other property is skipped whole. The session string is passed on for
 * SourceFieldReader's baseUrl composition.
 */
package app.catalog;

import android.util.JsonReader;

import app.json.JsonArrayHelper;
import app.player.Helpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemReader extends Lambda implements Function1 {
   public final JsonReader reader;
   public final FeedSource source;
   public final String session;

   public ItemReader(JsonReader reader, FeedSource source, String session) {
      super(1);
      this.reader = reader;
      this.source = source;
      this.session = session;
   }

   @Override
   public Object invoke(Object o) {
      try {
         // The name test goes through Helpers.matchesAt with two long constants rather than
         // equals.
         if (Helpers.matchesAt(-3003171467700269372L, -3003171484880138556L, (String) o)) {
            JsonArrayHelper helper = JsonArrayHelper.INSTANCE;
            JsonReader reader = this.reader;
            JsonArrayHelper.readObject(reader, new SourceFieldReader(this.source, reader, this.session));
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
