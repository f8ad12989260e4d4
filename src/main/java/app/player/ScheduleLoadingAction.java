package app.player;

import app.events.ChannelRepository;
import app.settings.GuideState;

public final class ScheduleLoadingAction extends ib.i_2 implements hb.l_2 {
        public final GuideState state;

        @Override
        public Object invoke(Object it) {
            // The argument is ignored. The toast and sync are posted with a delay of 10 on
            // ChannelRepository.
            ChannelRepository.INSTANCE.postDelayed(10, new ShowLoadingAction(this.state));
            return xa.h_2.a;
        }

        public ScheduleLoadingAction(GuideState state) {
            super(1);
            this.state = state;
        }
}
