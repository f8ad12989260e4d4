/*
 * Turns a catalog item's url into a playable address. It runs the request through RequestRunner,
 * parses the reply as JSON, and reads "cmd" from the "js" object. Blank replies, an empty cmd, or
 * a missing object all give null.
 */
package app.catalog;

import app.vod.parse.CatalogItem;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommandUrlResolver implements CommandStrategy {
    public final boolean strictUrl;

    public CommandUrlResolver(boolean z) {
        this.strictUrl = z;
    }

    @Override // app.catalog.CommandStrategy
    public String resolve(RequestRunner requestRunner, CatalogItem catalogItem) throws JSONException {
        String str = catalogItem.url;
        if (str == null) {
            return null;
        }
        String strRequest = requestRunner.request(str, catalogItem);
        if (StringsKt.isBlank(strRequest) || StringsKt.contains(strRequest, "cmd\":\"\"", false)) {
            return null;
        }
        JSONObject jSONObjectOptJSONObject = new JSONObject(strRequest).optJSONObject("js");
        if (jSONObjectOptJSONObject == null) {
            return null;
        }
        String strOptString = jSONObjectOptJSONObject.optString("cmd");
        if (strOptString == null) {
            return null;
        }
        // A cmd already starting with "http" is returned as is, even when strictUrl is set.
        if (StringsKt.startsWith(strOptString, "http", false)) {
            return strOptString;
        }
        // With strictUrl set, any other cmd is rejected. Without it, a cmd pointing at localhost
        // or lacking " http" is also rejected.
        if (this.strictUrl || StringsKt.contains(strOptString, "://localhost", false) || !StringsKt.contains(strOptString, " http", false)) {
            return null;
        }
        // Keeps the text after the first space, so a cmd of the form "<word> http…" yields the
        // part starting at "http".
        return StringsKt.substringAfter(strOptString, ' ', strOptString);
    }
}
