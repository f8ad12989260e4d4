/*
 * Deferred onPosition notification for one listener. EventDispatcher.onPosition creates one per
 * listener and queues it on ChannelRepository.schedule. The Long position is unboxed into the
 * listener's long parameter, so it must be non-null, which onPosition checks first.
 */
package app.events;

import app.channels.Channel;
import app.channels.Programme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PositionCall extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener $listener;
    public final Channel $channel;
    public final Programme $programme;
    public final Long $position;

    public PositionCall(EventDispatcher.Listener listener, Channel channel, Programme programme, Long position) {
        super(0);
        $listener = listener;
        $channel = channel;
        $programme = programme;
        $position = position;
    }

    @Override
    public Unit invoke() {
        $listener.onPosition($channel, $programme, $position);
        return Unit.INSTANCE;
    }
}
