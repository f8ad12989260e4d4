package app.events;

import app.vod.parse.CatalogItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Keeps the catalogue titles whose release (or upload) date is known. */
public final class RecentFilter extends Lambda<Boolean> implements Function1<CatalogItem, Boolean> {
    public static final RecentFilter INSTANCE = new RecentFilter();

    public RecentFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(CatalogItem item) {
        return item.record.releaseDate > 0;
    }
}
