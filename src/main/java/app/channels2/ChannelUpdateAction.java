/*
 * Adapts ChannelLoader.loadProviderChannels to a one-argument function: the argument is cast to a
 * playlist, so any other type throws ClassCastException, and the loader's result is returned as it
 * is.
 */
package app.channels2;

import kotlin.jvm.functions.Function1;

import app.launch.PlaylistRepository;

import kotlin.jvm.internal.Lambda;

public final class ChannelUpdateAction extends Lambda implements Function1 {
    public final ChannelLoader action;

    public ChannelUpdateAction(ChannelLoader channelLoader) {
        super(1);
        this.action = channelLoader;
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        return this.action.loadProviderChannels(playlist);
    }
}
