package app.events;

import java.util.List;

import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gathers the episodes that follow item in its series: visible items of the same name whose
 * season and episode come after item's (LoadStreamsAction, for the next episode).
 */
public final class MatchCollector extends Lambda<Unit> implements Function1<CatalogItem, Unit> {
    public final CatalogItem item;
    public final List<CatalogItem> matches;

    public MatchCollector(CatalogItem item, List<CatalogItem> matches) {
        super(1);
        this.item = item;
        this.matches = matches;
    }

    @Override
    public Unit invoke(CatalogItem candidate) {
        if (!candidate.hidden && candidate != item && java.util.Objects.equals(candidate.record.name, item.record.name)
                && ItemComparator.compareEpisodes(candidate, item) > 0) {
            matches.add(candidate);
        }
        return Unit.INSTANCE;
    }
}
