package app.epg;

import app.channels.Channel;
import app.launch.PlaylistRepository;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The last step of one guide source. A source without an address is the providers' own guide:
 * each of its playlists loads the programmes of its channels through its source. Every source then
 * reports how many channels it gave programmes.
 */
public final class SourceTask extends Lambda<Unit> implements Function0<Unit> {
    public final LoadContext context;
    public final String name;
    public final EpgLoader loader;
    public final LoadContext.ItemBatch batch;
    public final EpgSourceItem source;
    public final SourceFinisher finisher;

    public SourceTask(LoadContext context, String name, EpgLoader loader, LoadContext.ItemBatch batch, EpgSourceItem source) {
        super(0);
        this.context = context;
        this.name = name;
        this.loader = loader;
        this.batch = batch;
        this.source = source;
        this.finisher = new SourceFinisher(context, source);
    }

    @Override
    public Unit invoke() {
        if (source.url == null && source.recordIds != null) {
            for (Integer id : source.recordIds) {
                PlaylistRepository.Playlist playlist = PlaylistRepository.INSTANCE.findById(id, true);
                if (playlist == null) {
                    continue;
                }
                // A channel's number holds the id of its playlist.
                List<Channel> channels = new ArrayList<>();
                for (Channel channel : batch.channels) {
                    if (channel.number == id) {
                        channels.add(channel);
                    }
                }
                if (!channels.isEmpty()) {
                    playlist.getSource().loadEpg(channels, context, finisher);
                }
            }
            context.log.add(name + ": " + finisher.channels + " channels");
        }
        return Unit.INSTANCE;
    }
}
