package app.settings;

import app.events.ChannelRepository;
import app.events.ChannelLogoAssigner;
import hb.l_2;
import ib.i_2;
import xa.h_2;

public final class DelayedRefreshAction extends i_2 implements l_2 {
    public static final DelayedRefreshAction INSTANCE = new DelayedRefreshAction();

    public DelayedRefreshAction() {
        super(1);
    }

    /**
     * Ignores its argument. Instead of running ChannelLogoAssigner inline, it schedules it through
     * ChannelRepository with a delay of 500.
     */
    @Override
    public Object invoke(Object o) {
        Integer delay = 500;
        ChannelRepository.INSTANCE.schedule(delay, ChannelLogoAssigner.INSTANCE);
        return h_2.a;
    }
}
