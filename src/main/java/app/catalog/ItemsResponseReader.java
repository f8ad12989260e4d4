/*
 * Stream callback for the playlist request. It wraps the Reader in a lenient JsonReader and reads
 * the top-level object with ItemFieldReader, which gets the shared channel list, the FeedSource
 * and the group map to fill. The JsonReader is closed on both the normal and the failing path, and
 * any error is rethrown after closing.
 */
package app.catalog;

import android.util.JsonReader;

import app.channels.Channel;
import app.channels.CategoryItem;
import app.json.JsonArrayHelper;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class ItemsResponseReader extends Lambda implements Function1 {
   public final ArrayList<Channel> channels;
   public final FeedSource source;
   public final HashMap<String, CategoryItem> groups;

   public ItemsResponseReader(ArrayList<Channel> channels, FeedSource source, HashMap<String, CategoryItem> groups) {
      super(1);
      this.channels = channels;
      this.source = source;
      this.groups = groups;
   }

   @Override
   public Object invoke(Object o) {
      Reader reader = (Reader) o;
      StringDecoder.decode(-3003172021751050556L);
      JsonReader jsonReader = new JsonReader(reader);
      ArrayList<Channel> channels = this.channels;
      FeedSource source = this.source;
      HashMap<String, CategoryItem> groups = this.groups;
      try {
         // Lenient parsing tolerates input that strict JSON would reject, such as unquoted names
         // or single-quoted strings.
         jsonReader.setLenient(true);
         JsonArrayHelper helper = JsonArrayHelper.INSTANCE;
         JsonArrayHelper.readObject(jsonReader, new ItemFieldReader(jsonReader, channels, source, groups));
      } catch (Throwable thrown) {
         // The reader is closed before the error leaves. A failure from close is attached as
         // suppressed rather than hiding the first error.
         try {
            throw thrown;
         } finally {
            CloseableKt.closeFinally(jsonReader, thrown);
         }
      }

      CloseableKt.closeFinally(jsonReader, null);
      return Unit.INSTANCE;
   }
}
