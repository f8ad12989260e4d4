package app.channels3;

import app.events.ChannelRepository;
import app.events.AddChannelTask;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queues the job that links a catalogue folder among the favourites.
 */
public final class FavoriteToggleAction extends Lambda implements Function0 {

    public FavoriteToggleAction(CatalogItem channel) {
        super(0);
        this.channel = channel;
    }

    @Override
    public Object invoke() {
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        CatalogItem channel = this.channel;
        // Groups of the virtual kinds are ignored. The rest are submitted with code 10.
        if (!channel.kind.expandable) {
            AddChannelTask job = new AddChannelTask(channel, null);
            channelRepository.schedule(10, job);
        }
        return Unit.INSTANCE;
    }

    public final CatalogItem channel;
}
