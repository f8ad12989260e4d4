/*
 * Schedules a ScheduleRunnable for the activity held by the captured GuideState through the
 * channel repository, passing 10 as the first argument, and returns Unit.
 */
package app.launcher;

import android.app.Activity;
import app.events.ChannelRepository;
import app.settings.GuideState;
import app.settings.ScheduleRunnable;

public final class ConfigLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GuideState config;

    public ConfigLambda(GuideState guideState) {
        super(0);
        this.config = guideState;
    }

    @Override
    public Object invoke() {
        Activity activity = this.config.activity;
        ChannelRepository repository = ChannelRepository.INSTANCE;
        repository.schedule(10, new ScheduleRunnable(activity));
        return kotlin.Unit.INSTANCE;
    }
}
