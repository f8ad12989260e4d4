/*
 * Ignores its argument, hands ChannelLogoAssigner to ChannelRepository.schedule with a delay value
 * of 500, then returns Unit; ChannelSettings attaches it to the ignored-words item.
 */
package app.settings;

import app.events.ChannelRepository;
import app.events.ChannelLogoAssigner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DelayedRefreshAction extends Lambda implements Function1 {
    public static final DelayedRefreshAction INSTANCE = new DelayedRefreshAction();

    public DelayedRefreshAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Integer delay = 500;
        ChannelRepository.INSTANCE.schedule(delay, ChannelLogoAssigner.INSTANCE);
        return Unit.INSTANCE;
    }
}
