/*
 * Menu-item callback that sets the item's checked state to the opposite of whether the captured
 * item is expanded in the shared ChannelRepository browser. An expanded item therefore shows
 * unchecked.
 */
package app.channels3;

import app.vod.parse.CatalogItem;
import app.events.ChannelRepository;
import app.player.menu.ActionSheet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChannelFavoriteFilter extends Lambda implements Function1 {
    public final CatalogItem $channel;

    public ChannelFavoriteFilter(CatalogItem catalogItem) {
        super(1);
        this.$channel = catalogItem;
    }

    @Override
    public Object invoke(Object obj) {
        ActionSheet.MenuItem menuItem = (ActionSheet.MenuItem) obj;
        ChannelRepository repositories = ChannelRepository.INSTANCE;
        // The state is read again on every invoke rather than cached, so the check mark follows
        // the browser's current state.
        menuItem.setChecked(!ChannelRepository.browser.isExpanded(this.$channel));
        return Unit.INSTANCE;
    }
}
