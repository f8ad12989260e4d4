/*
 * Appends catalog items parsed from a JSON page to a shared result list, but only while the list
 * holds fewer items than the limit.
 */
package app.catalog;

import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import org.json.JSONArray;

public final class ResultPageHandler extends Lambda<Unit> implements Function1<JSONArray, Unit> {
    public final ArrayList<CatalogItem> results;
    public final int limit;
    public final VodSource owner;

    @Override
    public Unit invoke(JSONArray jsonarray) {

        JSONArray jsonarray1 = (JSONArray) jsonarray;
        int i = results.size();
        // The check runs once per page, before parsing, so one page can push the list past the
        // limit. With a limit of 0, nothing is ever added.
        if (i < limit) {
            VodSource.parseCatalogItems(owner, jsonarray1, null, results, null);
        }
        return Unit.INSTANCE;
    }

    public ResultPageHandler(ArrayList<CatalogItem> arraylist, int maxCount, VodSource source) {
        super(1);
        results = arraylist;
        limit = maxCount;
        owner = source;
    }
}
