/*
 * Adds the captured playlist to PlaylistRepository using the current preferences, then asks the
 * channel guide to load channels. Event loading through ChannelRepository's loader starts only
 * when that load call returns true; otherwise the lambda just returns Unit.
 */
package app.player;

import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.EventLoader;
import app.launch.PlaylistRepository;
import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAfterPlayback extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist item;

    public ResetAfterPlayback(PlaylistRepository.Playlist playlist) {
        super(0);
        this.item = playlist;
    }

    @Override
    public final Object invoke() {
        PlaylistRepository.INSTANCE.add(this.item, AppSettings2.options.getPreferences());
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        if (ChannelGuide.loadChannels$default(ChannelRepository.guide, false, null, null, 3)) {
            EventLoader.startLoad$default(ChannelRepository.loader, false, 1);
        }
        return Unit.INSTANCE;
    }
}
