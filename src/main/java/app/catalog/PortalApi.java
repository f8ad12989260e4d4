/*
 * Fetches time-bounded event records for a batch of channels from a portal. loadChannels indexes
 * the channels by their icon string, and buildUrl puts those same strings into one request URL.
 * The JSON reply is walked by nested field readers, children and then ChildListReader, which
 * receive the index. parseEvent turns one event object into an EventRecord and rejects incomplete
 * ones. Both readers are closed on every exit. Read failures propagate to the caller, including
 * AbortParsingException when the expected field holds an array.
 */
package app.catalog;

import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;

import app.channels.Channel;
import app.core.Prefs;
import app.epg.EpgLoader;
import app.epg.LoadContext;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import strings.StringDecoder;
import app.epg.EventRecord;
import kotlin.jvm.functions.Function1;
import app.player.Helpers;
import kotlin.jvm.internal.Lambda;
import kotlin.io.CloseableKt;
import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import app.json.JsonArrayHelper;
import app.net.UrlBuilder;
import kotlin.text.StringsKt;

public final class PortalApi {
   public final PortalSource portal;
   public final LoadContext httpClient;
   public final EpgLoader.EpgCallback listener;

   public PortalApi(PortalSource portal, LoadContext httpClient, EpgLoader.EpgCallback listener) {
      Helpers.validateLongs(-3003213304976699708L, -3003213317861601596L, -3003213343631405372L);
      this.portal = portal;
      this.httpClient = httpClient;
      this.listener = listener;
   }

   // Returns the parsed event, or null when its times are invalid or its title is blank.
   public static final EventRecord parseEvent(PortalApi api, Channel channel, JsonReader reader) {
      Objects.requireNonNull(api);
      EventRecord record = new EventRecord();
      // channelId is set before the fields are read, so it is present whatever the object
      // contains.
      record.channelId = channel.name;
      JsonArrayHelper.readFields(reader, new EventFieldReader(record, reader));
      long start = record.start;
      // Rejection example: start 0, or start 1000 with end 1000 (an empty span), or a
      // whitespace-only title each return null.
      return start <= 0L || record.end <= start || StringsKt.isBlank(record.title) ? null : record;
   }

   public final String buildUrl(List<Channel> channels) {
      Uri baseUri = this.portal.getBaseUri();
      // Without a base URI no request can be formed; loadChannels treats the null as "nothing to
      // do".
      if (baseUri == null) {
         return null;
      }

      Uri.Builder builder = baseUri.buildUpon();
      return builder.appendPath((String) ((Lazy) Prefs.pathSegment).getValue())
            .appendQueryParameter(StringDecoder.decode(-3003213622804279612L), this.portal.getUser())
            .appendQueryParameter(StringDecoder.decode(-3003213661458985276L), this.portal.getToken())
            .appendQueryParameter(StringDecoder.decode(-3003213700113690940L), (String) ((Lazy) Prefs.accountKey).getValue())
            .appendQueryParameter(StringDecoder.decode(-3003213730178462012L),
                  CollectionsKt.joinToString(channels, StringDecoder.decode(-3003213773128134972L), "", "", -1, "...", ChannelIdSelector.INSTANCE)).toString();
   }

   public final void loadChannels(List<Channel> channels) {
      try {
         // Keys are String.valueOf(icon), so a null icon becomes "null". toMap keeps the last
         // channel when two channels share a key.
         Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
         for (Channel channel : channels) {
            String key = String.valueOf(channel.icon);
            collection.add(new Pair<>(key, channel));
         }
         Map channelMap = MapsKt.toMap(collection);
         String url = this.buildUrl(channels);
         if (url == null) {
            return;
         }

         // A null reader means the request produced nothing, and the method ends quietly.
         BufferedReader reader = UrlBuilder.openReader(UrlBuilder.INSTANCE, url, null, false, null, 14);
         if (reader != null) {
            // Both readers are closed; a failure while reading is rethrown after closing.
            Throwable failure;
            closeReader: {
               JsonReader jsonReader;
               try {
                  jsonReader = JsonArrayHelper.createReader(reader);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break closeReader;
               }

               try {
                  // Top-level reply fields go to children, which resolves channels through
                  // channelMap.
                  JsonArrayHelper.readFields(jsonReader, new children(jsonReader, channelMap, this));
               } catch (Throwable thrown) {
                  try {
                     // closeFinally closes the JSON reader and attaches any close error to the
                     // original failure; that original is then rethrown and handed on to close the
                     // outer reader.
                     CloseableKt.closeFinally(jsonReader, thrown);
                     throw thrown;
                  } catch (Throwable closeFailure) {
                     failure = closeFailure;
                     break closeReader;
                  }
               }

               try {
                  CloseableKt.closeFinally(jsonReader, null);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break closeReader;
               }

               CloseableKt.closeFinally(reader, null);
               return;
            }

            try {
               throw failure;
            } finally {
               // The outer BufferedReader is closed with the failure attached, and then the
               // failure leaves the method.
               CloseableKt.closeFinally(reader, failure);
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Lightweight exception that skips capturing a stack trace.
   public static final class AbortParsingException extends RuntimeException {
      @Override
      public Throwable fillInStackTrace() {
         return this;
      }
   }

   /**
    * Uses the icon as the channel's identifier string, the same form used for the lookup keys in
    * loadChannels.
    */
   public static final class ChannelIdSelector extends Lambda implements Function1 {
      public static final ChannelIdSelector INSTANCE = new ChannelIdSelector();

      public ChannelIdSelector() {
         super(1);
      }

      @Override
      public Object invoke(Object o) {
         Channel channel = (Channel) o;
         StringDecoder.decode(-3003212231234875708L);
         return String.valueOf(channel.icon);
      }
   }

   public static final class children extends Lambda implements Function1 {
      public final JsonReader reader;
      public final Map<String, Channel> channelMap;
      public final PortalApi owner;

      public children(JsonReader reader, Map<String, Channel> channelMap, PortalApi owner) {
         super(1);
         this.reader = reader;
         this.channelMap = channelMap;
         this.owner = owner;
      }

      @Override
      public Object invoke(Object o) {
         try {
            // For the matching key, an array value aborts the whole load through
            // AbortParsingException, which nothing here catches. An object value is walked field
            // by field.
            if (Helpers.matchesAt(-3003212308544287036L, -3003212338609058108L, (String) o)) {
               if (this.reader.peek() == JsonToken.BEGIN_ARRAY) {
                  throw new AbortParsingException();
               }

               JsonReader reader = this.reader;
               JsonArrayHelper.readFields(reader, new ChildListReader(this.channelMap, reader, this.owner));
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
}
