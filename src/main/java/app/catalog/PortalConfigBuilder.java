/*
 * Derives a portal's connection settings from the current playlist and returns them as a new
 * RequestRunner. User and password come from the playlist's login and pass unless the login
 * contains ':'. A display name falls back through several sources. Five trimmed attributes and one
 * equality flag are read from the playlist attributes. The base address is normalized into a
 * portal URL that has a scheme.
 */
package app.catalog;

import app.launch.PlaylistRepository;
import app.util.AppUtils;
import strings.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.json.JsonUtils;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class PortalConfigBuilder extends Lambda implements Function0 {
   public final VodSource source;

   public PortalConfigBuilder(VodSource source) {
      super(0);
      this.source = source;
   }

   @Override
   public Object invoke() {
      // A login containing ':' is not used as user name or password.
      String login = this.source.getPlaylist().login;
      String user = login != null && StringsKt.contains(login, ':', false) ? null : this.source.getPlaylist().login;
      String loginForPassword = this.source.getPlaylist().login;
      // The same colon rule blocks the password too, even though the password comes from pass.
      String password = loginForPassword != null && StringsKt.contains(loginForPassword, ':', false) ? null : this.source.getPlaylist().pass;
      VodSource nameSource = this.source;
      Function1<PlaylistRepository.Playlist, String> nameProvider = nameSource.titleProvider;
      String name;
      // Name order is the titleProvider result, then the playlist token, then the whole login if
      // it has a colon, else a trimmed attribute; the result may still be null.
      if (nameProvider == null || (name = nameProvider.invoke(nameSource.getPlaylist())) == null) {
         name = this.source.getPlaylist().token;
         if (name == null) {
            String loginForName = this.source.getPlaylist().login;
            boolean loginHasColon = loginForName != null && StringsKt.contains(loginForName, ':', false);
            PlaylistRepository.Playlist playlist = this.source.getPlaylist();
            if (loginHasColon) {
               name = playlist.login;
            } else {
               name = AppUtils.trimToNull(playlist.attrs.get(StringDecoder.decode(-3003198951195996476L)));
            }
         }
      }

      String firstAttr = AppUtils.trimToNull(this.source.getPlaylist().attrs.get(StringDecoder.decode(-3003198968375865660L)));
      String secondAttr = AppUtils.trimToNull(this.source.getPlaylist().attrs.get(StringDecoder.decode(-3003198981260767548L)));
      String thirdAttr = AppUtils.trimToNull(this.source.getPlaylist().attrs.get(StringDecoder.decode(-3003199007030571324L)));
      // attrFlag is true only when the attribute exactly equals a fixed string; a missing
      // attribute gives false.
      boolean attrFlag = Intrinsics.areEqual(this.source.getPlaylist().attrs.get(StringDecoder.decode(-3003199037095342396L)), StringDecoder.decode(-3003199071455080764L));
      String fourthAttr = AppUtils.trimToNull(this.source.getPlaylist().attrs.get(StringDecoder.decode(-3003199080045015356L)));
      String fifthAttr = AppUtils.trimToNull(this.source.getPlaylist().attrs.get(StringDecoder.decode(-3003199101519851836L)));

      VodSource urlSource = this.source;
      // Address order is the label, then the urlProvider result, then the playlist URL, then a
      // decoded fallback string, so baseUrl is never null below.
      String baseUrl = urlSource.label;
      if (baseUrl == null) {
         Function1<PlaylistRepository.Playlist, String> urlProvider = urlSource.urlProvider;
         if (urlProvider != null) {
            baseUrl = urlProvider.invoke(urlSource.getPlaylist());
         } else {
            baseUrl = null;
         }

         if (baseUrl == null) {
            baseUrl = this.source.getPlaylist().url;
            if (baseUrl == null) {
               baseUrl = StringDecoder.decode(-3003199122994688316L);
            }
         }
      }

      // Normalize the address to the portal's base directory.
      if (StringsKt.endsWith(baseUrl, "/index.html", false)) {
         baseUrl = StringsKt.substringBeforeLast(baseUrl, '/', baseUrl);
      }

      if (!StringsKt.endsWith(baseUrl, '/', false)) {
         baseUrl = baseUrl + "/";
      }

      // An address containing "/c/" is cut before its first "c/" instead of gaining the
      // "stalker_portal/" suffix.
      if (StringsKt.contains(baseUrl, "/c/", false)) {
         baseUrl = StringsKt.substringBefore(baseUrl, "c/", baseUrl);
      } else if (!StringsKt.endsWith(baseUrl, "/stalker_portal/", false)) {
         baseUrl = JsonUtils.concat(baseUrl, "stalker_portal/");
      }

      String portalUrl = !StringsKt.contains(baseUrl, "://", false) ? JsonUtils.concat("http://", baseUrl) : baseUrl;
      // The argument order differs from the reading order: fifthAttr comes before attrFlag and
      // fourthAttr.
      return new RequestRunner(portalUrl, user, password, name, null, firstAttr, secondAttr, thirdAttr, fifthAttr, attrFlag, fourthAttr, 16);
   }
}
