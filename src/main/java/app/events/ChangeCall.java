/*
 * Deferred onPlay notification for one listener. EventDispatcher.onPlay builds one for each
 * registered listener and queues it with ChannelRepository.schedule. Channel and programme are
 * captured when the call is built, so each listener receives the values that were current at
 * dispatch.
 */
package app.events;

import app.channels.Channel;
import app.channels.Programme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Delivers onPlay to one listener. programme may be null.
 */
public final class ChangeCall extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener $listener;
    public final Channel $channel;
    public final Programme $programme;

    public ChangeCall(EventDispatcher.Listener listener, Channel channel, Programme programme) {
        super(0);
        $listener = listener;
        $channel = channel;
        $programme = programme;
    }

    @Override
    public Unit invoke() {
        $listener.onPlay($channel, $programme);
        return Unit.INSTANCE;
    }
}
