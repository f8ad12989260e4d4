/*
 * Loads one page of catalog items for a query string and an item offset through the owner's
 * request runner. The request carries two fixed parameters plus the query. A ResultPageHandler
 * parses the returned array into a fresh list.
 */
package app.catalog;

import app.launch.PlaylistRepository;
import app.vod.parse.CatalogItem;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import strings.StringDecoder;

public final class PagedLoader extends Lambda<List<CatalogItem>> implements Function2<String, Integer, List<CatalogItem>> {
    public final VodSource owner;

    @Override
    public List<CatalogItem> invoke(String s, Integer integer) {

        int offset = integer.intValue();
        ArrayList<CatalogItem> arraylist = new ArrayList<>();
        Function1<PlaylistRepository.Playlist, Boolean> function1 = owner.enabledCheck;
        // With no enabledCheck the request always runs. If the check rejects the playlist, the
        // empty list is returned without any request.
        if (function1 == null || function1.invoke(owner.getPlaylist()).booleanValue()) {
            RequestRunner runner = (RequestRunner) owner.session.getValue();
            Pair pair1 = new Pair<>(StringDecoder.decode(-3003199363512856892L), StringDecoder.decode(-3003199384987693372L));
            Pair pair2 = new Pair<>(StringDecoder.decode(-3003199402167562556L), StringDecoder.decode(-3003199432232333628L));
            Pair pair3 = new Pair<>(StringDecoder.decode(-3003199505246777660L), s);
            LinkedHashMap map = MapsKt.linkedMapOf(pair1, pair2, pair3);
            // Pages hold 14 items and are numbered from 1: offset 0 gives page 1, and offsets 14
            // to 27 give page 2.
            int page = (offset / 14) + 1;
            // The offset is passed to the handler as its limit, as well as being used for the page
            // number.
            RequestRunner.fetch(runner, map, new ResultPageHandler(arraylist, offset, owner), null, page, false, 20);
        }
        return arraylist;
    }

    public PagedLoader(VodSource source) {
        super(2);
        owner = source;
    }
}
