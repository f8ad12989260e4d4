/*
 * Deferred onStop notification that carries one channel to one listener. EventDispatcher.onStop
 * builds one per registered listener and queues it through ChannelRepository.schedule.
 */
package app.events;

import app.channels.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopCall extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener $listener;
    public final Channel $channel;

    public StopCall(EventDispatcher.Listener listener, Channel channel) {
        super(0);
        $listener = listener;
        $channel = channel;
    }

    @Override
    public Unit invoke() {
        $listener.onStop($channel);
        return Unit.INSTANCE;
    }
}
