package app.channels2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.launch.PlaylistRepository;

import kotlin.jvm.internal.Lambda;

public final class ChannelRefreshAction extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist channel;

    public ChannelRefreshAction(PlaylistRepository.Playlist playlist) {
        super(0);
        this.channel = playlist;
    }

    @Override
    public Object invoke() {
        // Reloads only while the playlist is still in the repository.
        PlaylistRepository.Playlist findById = PlaylistRepository.INSTANCE.findById(this.channel.id, true);
        if (findById != null) {
            // The loader gets the captured playlist, not the one just looked up.
            new ChannelLoader(null, false, 0L, 0L, false, this.channel, 29).run();
        }
        return Unit.INSTANCE;
    }
}
