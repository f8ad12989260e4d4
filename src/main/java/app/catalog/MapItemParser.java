/*
 * Passes each Map it receives straight to VodSource.addItemFromMap, which may append a Channel to
 * channels and looks up its category in categories. It has no JSON step, so the input must already
 * be a flat key-to-string map.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.channels.CategoryItem;
import app.channels.Channel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MapItemParser extends Lambda implements Function1 {
    public final VodSource vodSource;
    public final List<CategoryItem> categories;
    public final ArrayList<Channel> channels;

    @Override
    public Object invoke(Object o) {
        // Unchecked cast: a non-Map argument fails here with ClassCastException.
        Map map = (Map) o;
        VodSource.addItemFromMap(vodSource, map, categories, channels);
        return Unit.INSTANCE;
    }

    public MapItemParser(VodSource vodSource, List<? extends CategoryItem> categories, ArrayList<Channel> channels) {
        super(1);
        this.vodSource = vodSource;
        this.categories = (List<CategoryItem>) categories;
        this.channels = channels;
    }
}
