/*
 * Starts playback through the activity's media session for the channel returned by
 * Lazies.resolveChannel, which receives the requested channel and the controller's current
 * channel; when it returns null, nothing is played.
 */
package app.player.menu;

import app.channels.Channel;
import app.display.PlaybackController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import a5.Lazies;
import app.services.AppServices;

public final class PlayChannelAction extends Lambda implements Function0 {
    public final ChannelPlayerLauncher owner;
    public final Channel channel;

    @Override
    public Object invoke() {
        PlaybackController state = owner.state;
        // listOfNotNull gives an empty list when the controller has no current channel.
        Channel visibleChannel = Lazies.resolveChannel(state.activity, channel, kotlin.collections.CollectionsKt.listOfNotNull(state.channel));
        if (visibleChannel != null) {
            owner.state.activity.mediaSessionHolder.getValue().startPlayback(visibleChannel);
        }
        return Unit.INSTANCE;
    }

    public PlayChannelAction(ChannelPlayerLauncher channelPlayerLauncher, Channel channel) {
        super(0);
        this.owner = channelPlayerLauncher;
        this.channel = channel;
    }
}
