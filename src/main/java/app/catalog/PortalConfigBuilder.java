package app.catalog;

import app.launch.PlaylistRepository;
import app.util.AppUtils;
import strings.StringDecoder;
import functions.Function0;
import functions.Function1;
import internal.LambdaBase;
import objects.ObjectUtils;
import strings.JsonUtils;
import text.StringExt;
import text.StringExtKt;

/**
 * Builds a RequestRunner for the playlist by resolving credentials, a display name and a portal
 * address, each with its own fallbacks.
 */
public final class PortalConfigBuilder extends LambdaBase implements Function0 {
   public final VodSource source;

   public PortalConfigBuilder(VodSource source) {
      super(0);
      this.source = source;
   }

   @Override
   public Object invoke() {
      // A login containing ':' is not used as user name or password.
      String login = this.source.getPlaylist().login;
      String user = login != null && StringExtKt.containsChar(login, ':', false, 2) ? null : this.source.getPlaylist().login;
      String loginForPassword = this.source.getPlaylist().login;
      // The password is dropped whenever the login contains ':', even if pass is set.
      String password = loginForPassword != null && StringExtKt.containsChar(loginForPassword, ':', false, 2) ? null : this.source.getPlaylist().pass;
      VodSource nameSource = this.source;
      Function1<PlaylistRepository.Playlist, String> nameProvider = nameSource.nameProvider;
      String name;
      // Name order: nameProvider result, then token, then the login when it contains ':', else a
      // trimmed attribute. The name can still end up null.
      if (nameProvider == null || (name = nameProvider.invoke(nameSource.getPlaylist())) == null) {
         name = this.source.getPlaylist().token;
         if (name == null) {
            String loginForName = this.source.getPlaylist().login;
            boolean loginHasColon = loginForName != null && StringExtKt.containsChar(loginForName, ':', false, 2);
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
      boolean attrFlag = ObjectUtils.isEqual(this.source.getPlaylist().attrs.get(StringDecoder.decode(-3003199037095342396L)), StringDecoder.decode(-3003199071455080764L));
      String fourthAttr = AppUtils.trimToNull(this.source.getPlaylist().attrs.get(StringDecoder.decode(-3003199080045015356L)));
      String fifthAttr = AppUtils.trimToNull(this.source.getPlaylist().attrs.get(StringDecoder.decode(-3003199101519851836L)));

      VodSource urlSource = this.source;
      String baseUrl = urlSource.label;
      // A non-null label is used as is. Otherwise try urlProvider, then the playlist url, then an
      // encoded default.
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
      if (StringExt.endsWith(baseUrl, "/index.html", false)) {
         // For example, "h/p/index.html" becomes "h/p"; the trailing slash is added back just
         // below.
         baseUrl = StringExtKt.substringBeforeLast(baseUrl, '/', null, 2);
      }

      if (!StringExtKt.endsWithChar(baseUrl, '/', false, 2)) {
         baseUrl = baseUrl + "/";
      }

      // An address containing "/c/" has its first "c/" replaced instead of gaining the
      // "stalker_portal/" suffix.
      if (StringExt.contains(baseUrl, "/c/", false, 2)) {
         baseUrl = StringExtKt.replaceFirst(baseUrl, "c/", null, 2);
      } else if (!StringExt.endsWith(baseUrl, "/stalker_portal/", false)) {
         baseUrl = JsonUtils.concat(baseUrl, "stalker_portal/");
      }

      String portalUrl = !StringExtKt.contains(baseUrl, "://", false, 2) ? JsonUtils.concat("http://", baseUrl) : baseUrl;
      // The argument order differs from the read order: fifthAttr comes before attrFlag and
      // fourthAttr after it.
      return new RequestRunner(portalUrl, user, password, name, null, firstAttr, secondAttr, thirdAttr, fifthAttr, attrFlag, fourthAttr, 16);
   }
}
