/*
 * Writes properties of the account object into the FeedSource, one property per call, while the
 * JsonReader sits on its value. label, title and expiry are stored as read, and baseUrl is
 * composed with the session. Three other matched cases and all unknown keys are skipped, so the
 * reader stays aligned. loadChannels runs these writes before its expiry check reads expiry.
 */
package app.catalog;

import android.util.JsonReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class SourceFieldReader extends Lambda implements Function1 {
   public final FeedSource source;
   public final JsonReader reader;
   public final String session;

   public SourceFieldReader(FeedSource source, JsonReader reader, String session) {
      super(1);
      this.source = source;
      this.reader = reader;
      this.session = session;
   }

   @Override
   public Object invoke(Object o) {
      try {
         String key = (String) o;
         StringDecoder.decode(-3003171132692820284L);
         // The hash picks a case and equals confirms the decoded name, so a colliding key is
         // skipped.
         switch (key.hashCode()) {
            case -1525034716:
               if (key.equals(StringDecoder.decode(-3003171407570727228L))) {
                  this.reader.skipValue();
               } else {
                  this.reader.skipValue();
               }
               break;
            case -905826493:
               if (key.equals(StringDecoder.decode(-3003171188527395132L))) {
                  // nextString also accepts a numeric token and returns its text. A null or object
                  // value throws and ends the account read.
                  this.source.label = this.reader.nextString();
               } else {
                  this.reader.skipValue();
               }
               break;
            case -807062458:
               if (key.equals(StringDecoder.decode(-3003171274426741052L))) {
                  // Same rule as label. loadChannels uses this title in the expiry message.
                  this.source.title = this.reader.nextString();
               } else {
                  this.reader.skipValue();
               }
               break;
            case 877763747:
               if (key.equals(StringDecoder.decode(-3003171218592166204L))) {
                  this.reader.skipValue();
               } else {
                  this.reader.skipValue();
               }
               break;
            case 966054973:
               // Example: with a session of "abc_x_y" and a value of "v", baseUrl becomes "v_x_y",
               // since substringAfter splits at the first '_'. If the session has no '_', its
               // fallback argument is used instead.
               if (key.equals(StringDecoder.decode(-3003171347441185084L))) {
                  // The stored baseUrl is not the raw value. It is the received string, then "_",
                  // then what kotlin.text.StringsKt.substringAfter returns for the session.
                  this.source.baseUrl = this.reader.nextString() + "_"
                        + kotlin.text.StringsKt.substringAfter(this.session, '_', StringDecoder.decode(-3003171459110334780L));
               } else {
                  this.reader.skipValue();
               }
               break;
            case 1725067410:
               if (key.equals(StringDecoder.decode(-3003171149872689468L))) {
                  this.reader.skipValue();
               } else {
                  this.reader.skipValue();
               }
               break;
            case 1725551537:
               if (key.equals(StringDecoder.decode(-3003171308786479420L))) {
                  // A non-integer value throws. loadChannels treats values below 1 as no expiry
                  // and compares the others with the current time in seconds.
                  this.source.expiry = this.reader.nextInt();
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
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from JsonReader without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
