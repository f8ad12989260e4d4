/*
 * Deletes from the shared browser's favourites every entry matched by a ChangedSettingsPredicate
 * built around the captured catalog item. The matching rule lives entirely in that predicate.
 */
package app.channels3;

import app.vod.parse.CatalogItem;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChannelListUpdater extends Lambda implements Function0 {
    public final CatalogItem $channel;

    public ChannelListUpdater(CatalogItem catalogItem) {
        super(0);
        this.$channel = catalogItem;
    }

    @Override
    public Object invoke() {
        ChannelRepository repositories = ChannelRepository.INSTANCE;
        ChannelRepository.browser.removeFavoritesWhere(new ChangedSettingsPredicate(this.$channel));
        return Unit.INSTANCE;
    }
}
