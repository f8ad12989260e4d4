package app.events;

import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Visitor that gives each visited item the stateKey and sourceId of the item whose children were
 * just loaded.
 */
public final class ParentStateCopier extends Lambda<Unit> implements Function1<CatalogItem, Unit> {
    public final CatalogItem parent;

    public ParentStateCopier(CatalogItem parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public Unit invoke(CatalogItem child) {
        CatalogItem child2 = child;
        CatalogItem parent = this.parent;
        child2.stateKey = parent.stateKey;
        child2.sourceId = parent.sourceId;
        return Unit.INSTANCE;
    }
}
