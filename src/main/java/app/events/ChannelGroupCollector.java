package app.events;

import java.util.HashMap;

import app.catalog.DeferredProvider;
import app.channels.GroupKind;
import app.launch.PlaylistRepository;
import app.epg.EventRecord;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sorts visited items into shows and groups keyed by name for collectVisibleChannels. Hidden items
 * and ones the predicate rejects are skipped, and kinds other than DeferredGroup and Show are
 * ignored.
 */
public final class ChannelGroupCollector extends Lambda<Unit> implements Function1<CatalogItem, Unit> {
    public final Function1<CatalogItem, Boolean> predicate;
    public final HashMap<String, CatalogItem> groups;
    public final HashMap<String, CatalogItem> shows;

    public ChannelGroupCollector(Function1<? super CatalogItem, Boolean> predicate, HashMap<String, CatalogItem> groups, HashMap<String, CatalogItem> shows) {
        super(1);
        this.predicate = (Function1<CatalogItem, Boolean>) predicate;
        this.groups = groups;
        this.shows = shows;
    }

    @Override
    public Unit invoke(CatalogItem catalogItem) {
        CatalogItem catalogItem2 = catalogItem;
        if (catalogItem2.hidden || !this.predicate.invoke(catalogItem2).booleanValue()) {
            return Unit.INSTANCE;
        }
        GroupKind groupKind = catalogItem2.kind;
        // A deferred group is kept only if its resolved source is a DeferredProvider. A later one
        // with the same name replaces it.
        if (groupKind == GroupKind.DeferredGroup) {
            if (PlaylistRepository.playlistForItem(PlaylistRepository.INSTANCE, catalogItem2, false, 2) instanceof DeferredProvider) {
                this.groups.put(catalogItem2.record.name, catalogItem2.copy(null));
            }
        } else if (groupKind == GroupKind.Show) {
            EventRecord eventRecord = catalogItem2.record;
            // A show with a nonzero index or a label goes under a Group named after it, built from
            // the first such show. Deferred groups share the same map, so such a show can land in
            // a deferred group's copy.
            if (eventRecord.index != 0 || eventRecord.label != null) {
                CatalogItem catalogItem3 = this.groups.get(eventRecord.name);
                if (catalogItem3 == null) {
                    catalogItem3 = new CatalogItem(null, GroupKind.Group);
                    EventRecord eventRecord2 = catalogItem3.record;
                    EventRecord eventRecord3 = catalogItem2.record;
                    eventRecord2.name = eventRecord3.name;
                    eventRecord2.meta = eventRecord3.meta;
                    this.groups.put(eventRecord3.name, catalogItem3);
                }
                catalogItem3.children.add(catalogItem2.copy(catalogItem3));
            } else {
                this.shows.put(eventRecord.name, catalogItem2.copy(null));
            }
        }
        return Unit.INSTANCE;
    }
}
