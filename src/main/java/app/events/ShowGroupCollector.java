package app.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gathers every non-hidden item whose name is in names, grouped by name in visit order. All
 * same-named items are kept so getFavoriteItems can pick by number, index, label and sourceId.
 */
public final class ShowGroupCollector extends Lambda<Unit> implements Function1<CatalogItem, Unit> {
    public final Set<String> names;
    public final HashMap<String, ArrayList<CatalogItem>> byName;

    public ShowGroupCollector(Set<String> names, HashMap<String, ArrayList<CatalogItem>> byName) {
        super(1);
        this.names = names;
        this.byName = byName;
    }

    @Override
    public Unit invoke(CatalogItem catalogItem) {
        CatalogItem catalogItem2 = catalogItem;
        if (!catalogItem2.hidden && this.names.contains(catalogItem2.record.name)) {
            ArrayList<CatalogItem> list = this.byName.get(catalogItem2.record.name);
            if (list == null) {
                list = new ArrayList<>();
                this.byName.put(catalogItem2.record.name, list);
            }
            list.add(catalogItem2);
        }
        return Unit.INSTANCE;
    }
}
