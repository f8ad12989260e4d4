/*
 * Background job that removes a playlist's guide programmes and its channel browser entry. It is
 * launched once for each playlist deactivated by ProviderApplyWidget.
 */
package app.player.menu;

import app.events.ChannelRepository;
import app.launch.PlaylistRepository.Playlist;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderSyncAction extends Lambda implements Function0 {
    public final Playlist $provider;

    public ProviderSyncAction(Playlist playlist) {
        super(0);
        this.$provider = playlist;
    }

    @Override
    public Object invoke() {
        ChannelRepository.guide.removeProgramsForDay(this.$provider);
        ChannelRepository.browser.removeItem(this.$provider);
        return Unit.INSTANCE;
    }
}
