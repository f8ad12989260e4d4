package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the channel executor was rebuilt: the services' timed work went with the old
 * executor, so each service is resumed (or started, if it never was).
 */
public final class ChannelPoller extends Lambda<Unit> implements Function0<Unit> {
    public static final ChannelPoller INSTANCE = new ChannelPoller();

    public ChannelPoller() {
        super(0);
    }

    @Override
    public Unit invoke() {
        for (BaseService service : ChannelTask.services()) {
            service.resume();
        }
        return Unit.INSTANCE;
    }
}
