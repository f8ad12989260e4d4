package app.events;

import app.channels.GroupKind;
import app.vod.parse.CatalogItem;
import app.vod.parse.VodCatalog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Marks each freshly loaded item with its catalogue (stateKey) and playlist (sourceId), hides the
 * ones whose path the user hid (ChannelBrowser.isExpanded), and counts the titles.
 */
public final class LoadedItemHandler extends Lambda<Unit> implements Function1<CatalogItem, Unit> {
    public final VodCatalog source;
    public final Ref.IntRef count;
    public final ChannelBrowser browser;

    public LoadedItemHandler(VodCatalog source, Ref.IntRef count, ChannelBrowser browser) {
        super(1);
        this.source = source;
        this.count = count;
        this.browser = browser;
    }

    @Override
    public Unit invoke(CatalogItem item) {
        item.stateKey = source.getId();
        item.sourceId = source.getPlaylistId();
        item.hidden = browser.isExpanded(item);
        if (item.kind == GroupKind.Show) {
            count.element++;
        }
        return Unit.INSTANCE;
    }
}
