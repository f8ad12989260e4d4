package app.events;

import app.channels.Channel;
import kotlin.Pair;

/**
 * A channel waiting to be opened by the player, with how to open it. The player takes it once;
 * a newer request replaces one not yet taken.
 */
public final class OpenRequest {
    /** How the waiting channel is opened. */
    public static final class Options {
        /** Let DetailsRouter choose among the channel's sources instead of opening it directly. */
        public final boolean throughRouter;

        public Options(boolean throughRouter) {
            this.throughRouter = throughRouter;
        }
    }

    private Pair<Options, Channel> pending;

    public final synchronized void put(Options options, Channel channel) {
        pending = new Pair<>(options, channel);
    }

    /** The waiting request, or null; it is cleared by taking it. */
    public final synchronized Pair<Options, Channel> take() {
        Pair<Options, Channel> request = pending;
        pending = null;
        return request;
    }
}
