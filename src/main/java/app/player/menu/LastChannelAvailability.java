package app.player.menu;

import app.display.PlaybackController;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The recent channels slot is offered when there is a channel to go back to: the one played
 * before this one, or any in the recent list.
 */
public final class LastChannelAvailability extends Lambda implements Function1 {
    public static final LastChannelAvailability INSTANCE = new LastChannelAvailability();

    public LastChannelAvailability() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        return playbackController.lastChannelPair != null || !ChannelRepository.guide.favoriteIds.isEmpty();
    }
}
