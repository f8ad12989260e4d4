/*
 * Finds a playable URL for a catalog item from the JSON kept in its extras. The extras supply an
 * id, which is fetched through the RequestRunner. The js.data array of the response is then
 * scanned for the first entry whose cmd contains a scheme separator. A command with no query
 * string triggers a second request for a media file, and that reply's js.cmd replaces the address
 * when it starts with http. The address is stored in item.url and also returned; null means no
 * address was found.
 */
package app.catalog;

import app.util.AppUtils;
import app.vod.parse.CatalogItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommandResolver implements CommandStrategy {
    @Override
    public String resolve(RequestRunner runner, CatalogItem item) throws JSONException {
        ItemRef cmd = null;
        String json = item != null ? item.extrasJson : null;

        // Only extras that begin with an opening brace are parsed as an object; anything else
        // leaves cmd null, and the method returns null.
        if (json != null && kotlin.text.StringsKt.startsWith(json, '{', false)) {
            JSONObject obj = new JSONObject(json);
            String id = obj.optString("id");
            // Blank m, sn and ep values become null through trimToNull; id is kept exactly as
            // optString returns it.
            String m = AppUtils.trimToNull(obj.optString("m"));
            String sn = AppUtils.trimToNull(obj.optString("sn"));
            String ep = AppUtils.trimToNull(obj.optString("ep"));

            cmd = new ItemRef(id, m, sn, ep);
        }

        if (cmd == null) {
            return null;
        }

        String response = AppUtils.trimToNull(runner.get(cmd.id, null, null));
        if (response == null) {
            // A blank response becomes an empty object, so the steps below end at a missing data
            // array and return null instead of throwing.
            response = "{}";
        }

        JSONObject root = new JSONObject(response);
        Object js = root.opt("js");
        JSONObject jsObj;

        if (js == null) {
            jsObj = new JSONObject();
        } else {
            if (!(js instanceof JSONObject)) {
                jsObj = new JSONObject();
            } else {
                jsObj = (JSONObject) js;
            }
        }

        // Without a data array there is nothing to scan; entries whose cmd lacks :// are passed
        // over.
        JSONArray array = jsObj.optJSONArray("data");
        if (array == null) {
            return null;
        }

        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item2 = array.getJSONObject(i);
            String cmdValue = item2.optString("cmd");

            if (cmdValue != null && kotlin.text.StringsKt.contains(cmdValue, "://", false)) {
                String direct = kotlin.text.StringsKt.substringAfter(cmdValue, ' ', cmdValue);

                // Commands without a query string are resolved through the media file request.
                if (!kotlin.text.StringsKt.contains(cmdValue, '?', false)) {
                    // The entry's id is read with getInt, which throws when it is missing or not
                    // numeric.
                    String rawResponse = runner.resolveUrl("/media/file_" + item2.getInt("id") + ".mpg", item);
                    // A reply without a cmd field is handled like an empty reply, and the first
                    // address is kept.
                    if (!kotlin.text.StringsKt.contains(rawResponse, "cmd\":\"", false)) {
                        rawResponse = null;
                    }

                    String value = AppUtils.trimToNull(rawResponse);
                    if (value == null) {
                        value = "{}";
                    }

                    JSONObject resolvedRoot = new JSONObject(value);
                    Object resolvedJs = resolvedRoot.opt("js");
                    JSONObject resolvedJsObj;
                    if (resolvedJs == null) {
                        resolvedJsObj = new JSONObject();
                    } else {
                        if (!(resolvedJs instanceof JSONObject)) {
                            resolvedJsObj = new JSONObject();
                        } else {
                            resolvedJsObj = (JSONObject) resolvedJs;
                        }
                    }

                    String resolvedCmd = resolvedJsObj.optString("cmd");

                    // The resolved command replaces the address only if, after the same split on
                    // the first space, it starts with http.
                    if (resolvedCmd != null && kotlin.text.StringsKt.startsWith(kotlin.text.StringsKt.substringAfter(resolvedCmd, ' ', resolvedCmd), "http", false)) {
                        direct = kotlin.text.StringsKt.substringAfter(resolvedCmd, ' ', resolvedCmd);
                    }
                }

                // item cannot be null here, because a null item leaves cmd null and the method
                // returns earlier.
                item.url = direct;
                return direct;
            }
        }

        return null;
    }
}
