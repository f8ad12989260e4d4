/*
 * One-argument callback that ignores its argument and schedules ShowLoadingAction for the captured
 * guide state on ChannelRepository with a delay of 10, returning Unit.
 */
package app.player;

import app.events.ChannelRepository;
import app.settings.GuideState;

public final class ScheduleLoadingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final GuideState state;

        @Override
        public Object invoke(Object it) {
            ChannelRepository.INSTANCE.schedule(10, new ShowLoadingAction(this.state));
            return kotlin.Unit.INSTANCE;
        }

        public ScheduleLoadingAction(GuideState state) {
            super(1);
            this.state = state;
        }
}
