/*
 * Builds catalog and playlist URLs from a token plus the playlist's login-pass pair, and signs in
 * by exchanging a numeric code for stored credentials. login and loadChannels call refreshToken
 * first, which may replace the token with a value from a JSON response. loadChildren and buildUri
 * use whatever token is current as the URL base. After a successful login the playlist's login and
 * pass hold the accepted code and token.
 */
package app.catalog;

import android.net.Uri;

import app.channels.Channel;
import app.common.AppGlobals;
import app.common.UriBuilder;
import app.events.ChannelBrowser;
import app.net.UrlBuilder;
import strings.StringDecoder;
import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import app.vod.parse.VodListParser;

import java.util.List;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class AuthSource extends SourceBase {
    /**
     * Starts as a decoded default and is the base of every URL here except the one refreshToken
     * fetches; refreshToken may overwrite it.
     */
    public String token = StringDecoder.decode(-3003185254545289532L);

    public AuthSource() {
        super(null, null, null, null, null, 31);
    }

    @Override
    public List<CatalogItem> loadChildren(CatalogItem path, ChannelBrowser.LoadProgress progress) {
        StringDecoder.decode(-3003185791416201532L);
        // The base is the current token; this method does not refresh it, so it uses whatever the
        // last refresh or the default left.
        UriBuilder targetUrl = UriBuilder.Factory.create(UriBuilder.DEFAULT, this.token, false, null, 6);
        String path2 = StringDecoder.decode(-3003185808596070716L);
        UriBuilder.append(targetUrl, path2, false, 2);
        // Login and pass are joined with a hyphen; a null field becomes the text "null" through
        // string concatenation, since nothing here checks them first, unlike buildUri.
        UriBuilder.append(targetUrl, getPlaylist().login + "-" + getPlaylist().pass, false, 2);
        return new VodListParser(getPlaylist()).parseFolders(targetUrl);
    }

    @Override
    public Uri buildUri() {
        String title = getPlaylist().login;
        // Either credential missing gives no URI at all, so callers must handle null, for example
        // before login has succeeded.
        if (title == null) {
            return null;
        }
        if (getPlaylist().pass == null) {
            return null;
        }
        UriBuilder targetUrl = UriBuilder.Factory.create(UriBuilder.DEFAULT, this.token, false, null, 6);
        String path = StringDecoder.decode(-3003185323264766268L);
        UriBuilder.append(targetUrl, path, false, 2);
        UriBuilder.append(targetUrl, getPlaylist().login + "-" + getPlaylist().pass, false, 2);
        return targetUrl.build();
    }

    /**
     * Reads one string field of a JSON response from a fixed decoded address as the new token. If
     * the field is missing, optString returns the current token, so the value stays the same. Any
     * failure, such as a network error or malformed JSON, is logged and the old token is kept.
     */
    public final void refreshToken() {
        try {
            UrlBuilder fetcher = UrlBuilder.INSTANCE;
            UriBuilder url = UriBuilder.Factory.create(UriBuilder.DEFAULT, StringDecoder.decode(-3003185379099341116L), true, null, 4);
            String path = StringDecoder.decode(-3003185447818817852L);
            UriBuilder.append(url, path, false, 2);
            String path2 = StringDecoder.decode(-3003185464998687036L);
            UriBuilder.append(url, path2, false, 2);
            String paramName = StringDecoder.decode(-3003185516538294588L);
            String paramValue = StringDecoder.decode(-3003185546603065660L);
            url.addParam(paramName, paramValue);
            String response = UrlBuilder.fetch(fetcher, url.toString(), null, false, null, null, false, 62);
            String newToken = response;
            // A null or blank response, or one whose first character is not '{' (leading
            // whitespace counts), leaves the token unchanged.
            if (!(newToken == null || kotlin.text.StringsKt.isBlank(newToken))) {
                if (kotlin.text.StringsKt.startsWith(newToken, '{', false)) {
                    String it = new JSONObject(newToken).optString(StringDecoder.decode(-3003185576667836732L), this.token);
                    StringDecoder.decode(-3003185623912476988L);
                    this.token = it;
                }
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    @Override
    public boolean login(String validatedCode) {
        String code;
        // A pass that survives trimToNull means the playlist is already signed in, so no request
        // is made.
        if (AppUtils.trimToNull(getPlaylist().pass) != null) {
            return false;
        }
        // An explicit code wins. Otherwise the login is reused only if it has at least six
        // characters and isAllDigits accepts it: "123456" qualifies, while "12345" or null ends
        // the call with false.
        if (validatedCode != null) {
            code = validatedCode;
        } else {
            String title = getPlaylist().login;
            boolean usable = false;
            if (title != null) {
                boolean longEnough = title.length() >= 6;
                if (longEnough && AppUtils.isAllDigits(title)) {
                    usable = true;
                }
            }
            code = usable ? title : null;
            if (code == null) {
                return false;
            }
        }
        // The token is refreshed first because it becomes the base of the request URL below.
        refreshToken();
        try {
            UrlBuilder fetcher = UrlBuilder.INSTANCE;
            UriBuilder url = UriBuilder.Factory.create(UriBuilder.DEFAULT, this.token, false, null, 6);
            String path = StringDecoder.decode(-3003185851545743676L);
            UriBuilder.append(url, path, false, 2);
            String path2 = StringDecoder.decode(-3003185868725612860L);
            UriBuilder.append(url, path2, false, 2);
            String firstKey = StringDecoder.decode(-3003185920265220412L);
            String firstValue = StringDecoder.decode(-3003185928855155004L);
            url.addParam(firstKey, firstValue);
            String codeKey = StringDecoder.decode(-3003185963214893372L);
            url.addParam(codeKey, code);
            String extraKey = StringDecoder.decode(-3003185971804827964L);
            String extraValue = StringDecoder.decode(-3003186001869599036L);
            url.addParam(extraKey, extraValue);
            String response = UrlBuilder.fetch(fetcher, url.toString(), null, false, null, null, false, 62);
            String content = response;
            if (!(content == null || kotlin.text.StringsKt.isBlank(content))) {
                if (kotlin.text.StringsKt.startsWith(content, '{', false)) {
                    JSONObject obj = new JSONObject(content);
                    String acceptedCode = AppUtils.trimToNull(obj.optString(StringDecoder.decode(-3003186057704173884L)));
                    String acceptedToken = AppUtils.trimToNull(obj.optString(StringDecoder.decode(-3003186079179010364L)));
                    // Both fields must be non-blank after trimming. The code then replaces login
                    // and the token replaces pass, which makes buildUri non-null and makes later
                    // login calls return false early.
                    if (acceptedCode != null && acceptedToken != null) {
                        getPlaylist().login = acceptedCode;
                        getPlaylist().pass = acceptedToken;
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Network or JSON failures are logged and fall through to false, leaving the
            // credentials untouched.
            AppGlobals.INSTANCE.logError(e, null);
        }
        return false;
    }

    @Override
    public List<Channel> loadChannels() throws XmlPullParserException {
        // Refreshing before delegating means any URL built from this.token during the load uses
        // the newest value.
        refreshToken();
        return super.loadChannels();
    }

    @Override
    public int getMaxConnections() {
        return 1;
    }
}
