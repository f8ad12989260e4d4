package app.catalog;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppUtils;
import app.vod.parse.CatalogItem;

/**
 * Resolves a title by its name: the portal's catalogue is searched for it, and the link of the
 * entry with the same name is asked for.
 */
public final class NameLookupResolver implements CommandStrategy {
    @Override
    public String resolve(RequestRunner runner, CatalogItem item) {
        String title = AppUtils.trimToNull(item.record.getDisplayName());
        if (title == null) {
            return null;
        }
        LinkedHashMap<String, String> query = new LinkedHashMap<>();
        query.put("type", "vod");
        query.put("action", "get_ordered_list");
        query.put("search", title);
        JSONObject js = RequestRunner.payload(runner.execute(query, false, true, null, true));
        JSONArray data = js != null ? js.optJSONArray("data") : null;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject entry = data.optJSONObject(i);
            String command = entry != null ? AppUtils.trimToNull(entry.optString("cmd")) : null;
            if (command != null && title.equalsIgnoreCase(entry.optString("name"))) {
                return RequestRunner.linkAddress(runner.request(command, item));
            }
        }
        return null;
    }
}
