package app.channels2;

import functions.OneArgFunction;

import app.launch.PlaylistRepository;

import runtime.LambdaBase;

public final class ChannelUpdateAction extends LambdaBase implements OneArgFunction {
    public final ChannelLoader action;

    public ChannelUpdateAction(ChannelLoader channelLoader) {
        super(1);
        this.action = channelLoader;
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        // Returns the loader's result for this playlist rather than VoidResult.
        return this.action.loadProviderChannels(playlist);
    }
}
