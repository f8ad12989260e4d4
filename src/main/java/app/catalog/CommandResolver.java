package app.catalog;

import app.util.AppUtils;
import app.vod.parse.CatalogItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommandResolver implements CommandLookup {
    /**
     * Returns the URL of the first data entry that passes the check, also storing it on the item,
     * or null when there is none.
     */
    @Override
    public String resolve(RequestRunner runner, CatalogItem item) throws JSONException {
        ParsedCommand cmd = null;
        String json = item != null ? item.rawJson : null;

        if (json != null && pb.m_2.q0(json, '{', false, 2)) {
            JSONObject obj = new JSONObject(json);
            String id = obj.optString("id");
            String m = AppUtils.trimToNull(obj.optString("m"));
            String sn = AppUtils.trimToNull(obj.optString("sn"));
            String ep = AppUtils.trimToNull(obj.optString("ep"));

            cmd = new ParsedCommand(id, m, sn, ep);
        }

        // A null item, or raw JSON that fails the check, ends here, so item is non-null below.
        if (cmd == null) {
            return null;
        }

        // A blank or null reply becomes "{}", which has no data array and so gives null.
        String response = AppUtils.trimToNull(runner.get(cmd.id, null, null));
        if (response == null) {
            response = "{}";
        }

        JSONObject root = new JSONObject(response);
        Object js = root.opt("js");
        JSONObject jsObj;

        // A missing or non-object "js" is treated as an empty object.
        if (js == null) {
            jsObj = new JSONObject();
        } else {
            if (!(js instanceof JSONObject)) {
                jsObj = new JSONObject();
            } else {
                jsObj = (JSONObject) js;
            }
        }

        JSONArray array = jsObj.optJSONArray("data");
        if (array == null) {
            return null;
        }

        int length = array.length();
        for (int i = 0; i < length; i++) {
            // This throws JSONException if an element is not an object.
            JSONObject item2 = array.getJSONObject(i);
            String cmdValue = item2.optString("cmd");

            if (cmdValue != null && pb.m_2.V(cmdValue, "://", false, 2)) {
                String direct = pb.m_2.u0(cmdValue, ' ', cmdValue);

                // Commands without a query string are resolved through the media file request.
                if (!pb.m_2.U(cmdValue, '?', false, 2)) {
                    String rawResponse = runner.resolveUrl("/media/file_" + item2.getInt("id") + ".mpg", item);
                    // A reply without a quoted cmd field is discarded, and the direct value is
                    // kept.
                    if (!pb.m_2.V(rawResponse, "cmd\":\"", false, 2)) {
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

                    // direct is replaced only when the resolved command passes the check;
                    // otherwise the value from the list stands.
                    if (resolvedCmd != null && pb.h_2.S(pb.m_2.v0(resolvedCmd, ' ', null, 2), "http", false, 2)) {
                        direct = pb.m_2.v0(resolvedCmd, ' ', null, 2);
                    }
                }

                item.resolvedUrl = direct;
                return direct;
            }
        }

        return null;
    }
}
