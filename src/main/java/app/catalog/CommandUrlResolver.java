package app.catalog;

import app.vod.parse.CatalogItem;
import text.StringExt;
import text.StringExt2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an item's command into a playable URL by sending it through the RequestRunner.
 */
public final class CommandUrlResolver implements UrlResolver {
    public final boolean strictUrl;

    public CommandUrlResolver(boolean z) {
        this.strictUrl = z;
    }

    @Override // app.catalog.UrlResolver
    public String resolve(RequestRunner requestRunner, CatalogItem catalogItem) throws JSONException {
        String str = catalogItem.command;
        if (str == null) {
            return null;
        }
        String strRequest = requestRunner.request(str, catalogItem);
        // Blank responses and ones whose cmd is empty return null without parsing.
        if (StringExt.isBlank(strRequest) || StringExt2.contains(strRequest, "cmd\":\"\"", false, 2)) {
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
        // Commands already starting with "http" are returned whole.
        if (StringExt.startsWith(strOptString, "http", false, 2)) {
            return strOptString;
        }
        // In strict mode, or when the command points at localhost or has no " http" part, there is
        // no usable URL.
        if (this.strictUrl || StringExt2.contains(strOptString, "://localhost", false, 2) || !StringExt2.contains(strOptString, " http", false, 2)) {
            return null;
        }
        return StringExt2.substringBefore(strOptString, ' ', null, 2);
    }
}
