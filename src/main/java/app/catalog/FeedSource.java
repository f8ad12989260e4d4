/*
 * A SourceBase that logs in with a credential to get a session token, then uses the token to fetch
 * account details and a channel playlist. It also builds a VOD catalogue and adds query parameters
 * to stream and archive URLs. login stores the token on the playlist, and buildUri and
 * loadChannels produce nothing until it exists. During the account read, ItemReader and
 * SourceFieldReader write baseUrl, label, title and expiry straight into this instance. The
 * playlist read hands the channel list and group map to ItemsResponseReader. Network failures in
 * loadChildren and loadChannels are logged, not thrown.
 */
package app.catalog;

import android.net.Uri;
import android.util.JsonReader;

import app.channels.Channel;
import app.channels.CategoryItem;
import app.channels.Programme;
import app.common.AppGlobals;
import app.json.JsonArrayHelper;
import app.common.UriBuilder;
import app.epg.LoadContext;
import grouping.ItemGrouper;
import app.net.UrlBuilder;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import app.events.ChannelBrowser;
import app.player.menu.ActionSheet;
import kotlin.jvm.internal.Intrinsics;
import app.core.ProviderSettingsScreen;
import app.core.TextFormat;
import strings.StringDecoder;
import app.util.AppUtils;
import app.vod.parse.DataJsonParser;
import app.vod.parse.CatalogItem;
import app.vod.parse.VodParseResult;

/**
 * Session-based source. loadChannels reads the account response first, which fills baseUrl, title,
 * label and expiry, and then the playlist. loadChildren and resolveUrl depend on that first step
 * having set baseUrl.
 */
public final class FeedSource extends SourceBase {
   /**
    * Composed by SourceFieldReader from a server value and part of the session. loadChildren
    * requires it non-null, and resolveUrl sends it as a query parameter.
    */
   public String baseUrl;
   /**
    * Set only when loadChannels finds the account expired, and returned by getLastError. Nothing
    * in this class resets it.
    */
   public String statusText;
   /**
    * Account title from the account response. When it is null, the expiry message uses a fixed
    * fallback text in its place.
    */
   public String title;
   /**
    * Written by SourceFieldReader and put directly in front of an item's path in resolveUrl, so it
    * works as a URL prefix.
    */
   public String label;

   public FeedSource() {
      super(null, null, null, null, null, 31);
   }

   @Override
   public List<CatalogItem> loadChildren(CatalogItem item, ChannelBrowser.LoadProgress callback) {
      StringDecoder.decode(-3003173125557645628L);
      // baseUrl is set only by the account read in loadChannels. Until then no VOD request is made
      // and kotlin.collections.EmptyList.INSTANCE is returned.
      if (this.baseUrl == null) {
         return kotlin.collections.EmptyList.INSTANCE;
      }
      // result is written only through the DataJsonParser callback. If the fetch throws, the error
      // is logged and whatever result already holds is still grouped and returned.
      VodParseResult result = new VodParseResult();
      UriBuilder url = UriBuilder.Factory.create(UriBuilder.FACTORY, StringDecoder.decode(-3003173142737514812L), false, null, 6);
      UriBuilder.appendPath(url, StringDecoder.decode(-3003173220046926140L), false, 2);
      UriBuilder.appendPath(url, StringDecoder.decode(-3003173254406664508L), false, 2);
      try {
         UrlBuilder.fetchStream(UrlBuilder.INSTANCE, url.toString(), null, false, null, null, null, new DataJsonParser(result), 62);
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }

      // Output order is the movies root, the series root, then the category groups, after
      // ItemGrouper has put the parsed entries under their roots.
      ArrayList items = CollectionsKt.arrayListOf(new CatalogItem[]{result.root, result.seriesRoot});
      ItemGrouper.INSTANCE.group(items, result.items, result.seriesItems);
      items.addAll(result.categoryGroups.values());
      // Only items with children are kept. For example, with no series parsed the output is the
      // movies root followed by the non-empty category groups.
      ArrayList filtered = new ArrayList<>();
      Iterator iterator = items.iterator();

      while (iterator.hasNext()) {
         Object next = iterator.next();
         if (!((CatalogItem) next).children.isEmpty()) {
            filtered.add(next);
         }
      }
      return filtered;
   }

   @Override
   public Uri buildUri() {
      // Without a session token there is no playlist URL. loadChannels treats this null as nothing
      // to load.
      if (getPlaylist().token == null) {
         return null;
      }
      UriBuilder url = UriBuilder.Factory.create(UriBuilder.FACTORY, StringDecoder.decode(-3003172219319546172L), false, null, 6);
      UriBuilder.appendPath(url, StringDecoder.decode(-3003172296628957500L), false, 2);
      return url.toUri();
   }

   @Override
   public String getStreamUrl(Channel channel) {
      StringDecoder.decode(-3003172837794836796L);
      // A null from the base class is returned as is, skipping the parameter step.
      String url = super.getStreamUrl(channel);
      if (url == null) {
         return null;
      }
      // The parameter is added unless the option equals one fixed value, including when the option
      // is absent. getArchiveUrl applies the same rule.
      if (!Intrinsics.areEqual(getPlaylist().attrs.get(StringDecoder.decode(-3003172872154575164L)), StringDecoder.decode(-3003172897924378940L))) {
         UriBuilder composer = UriBuilder.Factory.create(UriBuilder.FACTORY, url, false, null, 6);
         composer.addParam(StringDecoder.decode(-3003172906514313532L), StringDecoder.decode(-3003172927989150012L));
         url = composer.toString();
      }
      return url;
   }

   @Override
   public List<String> getTvgUrls(LoadContext context) {
      StringDecoder.decode(-3003172047520854332L);
      // The context is not consulted, so every call returns the same single-element list.
      return Collections.singletonList(StringDecoder.decode(-3003172073290658108L));
   }

   @Override
   public String getArchiveUrl(Channel channel, Programme programme, int offset) {
      StringDecoder.decode(-3003172970938822972L);
      StringDecoder.decode(-3003173005298561340L);
      // As in getStreamUrl, a null base result passes through unchanged.
      String url = super.getArchiveUrl(channel, programme, offset);
      if (url == null) {
         return null;
      }
      // Same rule as getStreamUrl, with its own option key, parameter name and value.
      if (!Intrinsics.areEqual(getPlaylist().attrs.get(StringDecoder.decode(-3003173026773397820L)), StringDecoder.decode(-3003173052543201596L))) {
         UriBuilder composer = UriBuilder.Factory.create(UriBuilder.FACTORY, url, false, null, 6);
         composer.addParam(StringDecoder.decode(-3003173061133136188L), StringDecoder.decode(-3003173082607972668L));
         url = composer.toString();
      }
      return url;
   }

   @Override
   public String resolveUrl(CatalogItem item, boolean preferred) {
      StringDecoder.decode(-3003173301651304764L);
      // Items without a url resolve to null.
      String path = item.url;
      if (path == null) {
         return null;
      }
      // Paths for which kotlin.text.StringsKt.contains holds are returned as they are, without baseUrl.
      if (kotlin.text.StringsKt.contains(path, StringDecoder.decode(-3003173318831173948L), false)) {
         return path;
      }
      // With a known baseUrl, label is prepended to the item path and baseUrl is added as a query
      // parameter. Otherwise the bare path is returned.
      if (this.baseUrl != null) {
         UriBuilder composer = UriBuilder.Factory.create(UriBuilder.FACTORY, label + item.url, false, null, 6);
         composer.addParam(StringDecoder.decode(-3003173336011043132L), this.baseUrl);
         return composer.toString();
      }
      return item.url;
   }

   @Override
   public String getLastError() {
      // Null until loadChannels stores an expiry message.
      return this.statusText;
   }

   @Override
   public void addMenuItems(ActionSheet sheet, ProviderSettingsScreen settings) {
      StringDecoder.decode(-3003172717535752508L);
      StringDecoder.decode(-3003172730420654396L);
      // Adds a single toggle item whose last argument is false. No other menu entries come from
      // this source.
      settings.addToggleItem(sheet, StringDecoder.decode(-3003172743305556284L), StringDecoder.decode(-3003172812025033020L), false);
   }

   @Override
   public boolean login(String credential) {
      // A null or blank credential fails at once, with no request sent.
      if (AppUtils.trimToNull(credential) == null) {
         return false;
      }
      UrlBuilder http = UrlBuilder.INSTANCE;
      UriBuilder.Factory factory = UriBuilder.FACTORY;
      String base = StringDecoder.decode(-3003173361780846908L);
      UriBuilder url = UriBuilder.Factory.create(factory, base, false, null, 6);
      UriBuilder.appendPath(url, StringDecoder.decode(-3003173439090258236L), false, 2);
      // The credential is sent trimmed. The blank case has already returned, so String.valueOf
      // never turns it into "null" here.
      String response = UrlBuilder.fetchString(http, url.toString(), null, null,
            Collections.singletonMap(StringDecoder.decode(-3003173460565094716L), String.valueOf(AppUtils.trimToNull(credential))), null, null,
            false, 118);
      // The map is parsed only after the kotlin.text.StringsKt.startsWith check passes. Success needs a non-blank value
      // under one key, while the session is read from another. A missing session key would be
      // stored as the text "null".
      if (response != null && kotlin.text.StringsKt.startsWith(response, StringDecoder.decode(-3003173482039931196L), false)) {
         JsonArrayHelper helper = JsonArrayHelper.INSTANCE;
         Map map = JsonArrayHelper.parseMap(response);
         Object value = map.get(StringDecoder.decode(-3003173490629865788L));
         if (AppUtils.trimToNull(value != null ? value.toString() : null) != null) {
            // The token goes onto the playlist, where buildUri and loadChannels read it.
            getPlaylist().token = String.valueOf(map.get(StringDecoder.decode(-3003173537874506044L)));
            return true;
         }
      }
      return false;
   }

   @Override
   public List<Channel> loadChannels() {
      // Without a token from login, no request is made at all.
      String session = getPlaylist().token;
      if (session == null) {
         return kotlin.collections.EmptyList.INSTANCE;
      }
      Uri uri = buildUri();
      if (uri == null) {
         return kotlin.collections.EmptyList.INSTANCE;
      }
      try {
         UrlBuilder http = UrlBuilder.INSTANCE;
         UriBuilder.Factory factory = UriBuilder.FACTORY;
         String base = StringDecoder.decode(-3003172330988695868L);
         // Used as a flag that becomes 1 once the expiry time has passed.
         int expired = 0;
         UriBuilder url = UriBuilder.Factory.create(factory, base, false, null, 6);
         UriBuilder.appendPath(url, StringDecoder.decode(-3003172408298107196L), false, 2);
         UriBuilder.appendPath(url, StringDecoder.decode(-3003172429772943676L), false, 2);

         // Reads the account response into this source's fields.
         final class SessionInfoReader extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
               Reader reader = (Reader) o;
               StringDecoder.decode(-3003171506354975036L);
               JsonReader jsonReader = new JsonReader(reader);
               FeedSource source = FeedSource.this;
               String sessionValue = session;
               try {
                  // Lenient mode lets the parse accept input that strict JSON would reject, such
                  // as unquoted names.
                  jsonReader.setLenient(true);
                  JsonArrayHelper helper = JsonArrayHelper.INSTANCE;
                  JsonArrayHelper.readObject(jsonReader, new ItemReader(jsonReader, source, sessionValue));
               } catch (Throwable thrown) {
                  try {
                     // closeFinally closes jsonReader before the original error propagates. A
                     // failure from close is attached as suppressed instead of replacing it.
                     throw thrown;
                  } finally {
                     CloseableKt.closeFinally(jsonReader, thrown);
                  }
               }
               CloseableKt.closeFinally(jsonReader, null);
               return Unit.INSTANCE;
            }

            public SessionInfoReader() {
               super(1);
            }
         }

         // The account read must run first, because it fills expiry, title, label and baseUrl,
         // which the steps below and the VOD methods rely on.
         UrlBuilder.fetchStream(http, url.toString(), Collections.singletonMap(StringDecoder.decode(-3003172451247780156L), session), false, null, null,
               null, new SessionInfoReader(), 60);
         Number expiry = this.expiry;
         if (expiry != null) {
            int expiresAt = expiry.intValue();
            // Values below 1 mean no expiry. For example, with expiresAt 1000 and a current
            // adjusted time of 2000 seconds, the account counts as expired. statusText is set, and
            // an empty list is returned before any playlist request.
            if (1 <= expiresAt) {
               AppGlobals globals = AppGlobals.INSTANCE;
               // The current time is milliseconds plus AppGlobals.timeOffset, divided down to
               // seconds and cast to int, so it can be compared with the expiry in seconds.
               if (expiresAt < (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000)) {
                  expired = 1;
               }
            }
            if (expired != 0) {
               StringBuilder builder = new StringBuilder();
               String title = this.title;
               this.statusText = builder.append(title == null ? StringDecoder.decode(-3003172507082355004L) : title)
                     .append(StringDecoder.decode(-3003172541442093372L)).append(TextFormat.formatDate(expiresAt * 1000L)).toString();
               return kotlin.collections.EmptyList.INSTANCE;
            }
         }
      } catch (Exception e) {
         // A failed account read is only logged. The playlist is still fetched, with whatever
         // fields were set before the failure.
         AppGlobals.INSTANCE.logError(e, null);
      }

      // Both collections are filled by ItemsResponseReader as the stream is read. If the read
      // throws, the channels parsed so far are still returned.
      ArrayList<Channel> channels = new ArrayList<>();
      HashMap<String, CategoryItem> groups = new HashMap<>();
      try {
         UrlBuilder http = UrlBuilder.INSTANCE;
         String playlistUrl = uri.toString();
         StringDecoder.decode(-3003172597276668220L);
         UrlBuilder.fetchStream(http, playlistUrl, Collections.singletonMap(StringDecoder.decode(-3003172661701177660L), session), false, null, null, null,
               new ItemsResponseReader(channels, this, groups), 60);
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }
      return channels;
   }

   @Override
   public boolean isActive() {
      // Always false for this source.
      return false;
   }
}
