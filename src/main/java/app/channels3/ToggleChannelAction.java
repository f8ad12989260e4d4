/*
 * Flips the captured catalog item's expanded state in the shared ChannelRepository browser by
 * writing the negation of isExpanded through setExpanded. The read and the write are separate
 * calls, so the new state is the opposite of whatever the read returned.
 */
package app.channels3;

import app.vod.parse.CatalogItem;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ToggleChannelAction extends Lambda implements Function0 {
    public final CatalogItem $channel;

    public ToggleChannelAction(CatalogItem catalogItem) {
        super(0);
        this.$channel = catalogItem;
    }

    @Override
    public Object invoke() {
        ChannelRepository repositories = ChannelRepository.INSTANCE;
        ChannelBrowser marks = ChannelRepository.browser;
        CatalogItem catalogItem = this.$channel;
        marks.setExpanded(catalogItem, !marks.isExpanded(catalogItem));
        return Unit.INSTANCE;
    }
}
