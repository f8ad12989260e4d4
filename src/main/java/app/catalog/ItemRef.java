package app.catalog;

import org.json.JSONObject;

import app.util.AppUtils;

/**
 * The portal ids behind a catalogue item, as its extrasJson holds them: the title's id, the series
 * (movie) id and, for an episode, the season and episode ids.
 */
public final class ItemRef {
    public final String id;
    public final String seriesId;
    public final String seasonId;
    public final String episodeId;

    public ItemRef(String id, String seriesId, String seasonId, String episodeId) {
        this.id = id;
        this.seriesId = seriesId;
        this.seasonId = seasonId;
        this.episodeId = episodeId;
    }

    /** The ids of an item's extrasJson, read as VodSource writes them; null without a JSON object. */
    public static ItemRef of(String extrasJson) {
        if (extrasJson == null || !extrasJson.startsWith("{")) {
            return null;
        }
        JSONObject object = app.util.RandomUtils.parseJsonOrNull(extrasJson);
        if (object == null) {
            return null;
        }
        return new ItemRef(object.optString(""), AppUtils.trimToNull(object.optString("")),
                AppUtils.trimToNull(object.optString("")), AppUtils.trimToNull(object.optString("")));
    }
}
