/*
 * Runnable that loads one category's entries. When a category item is present, it sends a request
 * through the source's session with four fixed parameters, one being the category key. The
 * response array is parsed by JsonArrayItemParser into the given list and results.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.List;

import app.channels.CategoryItem;
import app.player.Helpers;
import strings.StringDecoder;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LoaderTask implements Runnable {
    public final CategoryItem item;
    public final VodSource holder;
    public final List list;
    public final ArrayList results;

    public LoaderTask(CategoryItem categoryItem, VodSource vodSource, List list, ArrayList arrayList) {
        this.item = categoryItem;
        this.holder = vodSource;
        this.list = list;
        this.results = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CategoryItem categoryItem = this.item;
        VodSource holder = this.holder;
        List list = this.list;
        ArrayList arrayList = this.results;
        Helpers.validateLongs(-3003205758719160636L, -3003205788783931708L, -3003205840323539260L);
        // Nothing is requested for a null category, so list and results stay as the caller passed
        // them.
        if (categoryItem != null) {
            // The session value is fetched inside run, so it is obtained on whichever thread runs
            // this task.
            RequestRunner.load$default(holder.session.getValue(), MapsKt.mapOf(new Pair(StringDecoder.decode(-3003205896158114108L), StringDecoder.decode(-3003205917632950588L)), new Pair(StringDecoder.decode(-3003205934812819772L), StringDecoder.decode(-3003205964877590844L)), new Pair(StringDecoder.decode(-3003206037892034876L), categoryItem.key), new Pair(StringDecoder.decode(-3003206063661838652L), StringDecoder.decode(-3003206149561184572L))), new JsonArrayItemParser(holder, list, arrayList), null, 0, false, 28);
        }
    }
}
