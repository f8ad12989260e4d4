package app.events;

import app.vod.parse.CatalogItem;
import app.vod.parse.VodCatalog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The catalogue items that an earlier load of one catalogue put in the tree. */
public final class SourceMatcher extends Lambda<Boolean> implements Function1<CatalogItem, Boolean> {
    public final VodCatalog source;

    public SourceMatcher(VodCatalog source) {
        super(1);
        this.source = source;
    }

    @Override
    public Boolean invoke(CatalogItem item) {
        return item.stateKey == source.getId();
    }
}
