package app.catalog;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppUtils;
import app.vod.parse.CatalogItem;

/**
 * Resolves an episode by its ids: the portal lists the files of the series, season and episode
 * the item's extrasJson names, and the first file's link is asked for.
 */
public final class IdLookupResolver implements CommandStrategy {
    @Override
    public String resolve(RequestRunner runner, CatalogItem item) {
        ItemRef ref = ItemRef.of(item.extrasJson);
        if (ref == null || ref.episodeId == null) {
            return null;
        }
        JSONObject js = RequestRunner.payload(runner.get(ref.seriesId != null ? ref.seriesId : ref.id, ref.seasonId, ref.episodeId));
        JSONArray data = js != null ? js.optJSONArray("data") : null;
        JSONObject file = data != null ? data.optJSONObject(0) : null;
        String fileId = file != null ? AppUtils.trimToNull(file.optString("id")) : null;
        if (fileId == null) {
            return null;
        }
        return RequestRunner.linkAddress(runner.request("/media/file_" + fileId + ".mpg", item));
    }
}
