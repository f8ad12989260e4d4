package app.player.menu;

import app.display.PlaybackController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the sleep timer of the playback: minutes, null for the default timer, -1 for never.
 */
public final class SleepTimerSelectAction extends Lambda implements Function0 {
    public final PlaybackController context;
    public final Integer duration;

    public SleepTimerSelectAction(PlaybackController context, Integer duration) {
        super(0);
        this.context = context;
        this.duration = duration;
    }

    @Override
    public Object invoke() {
        this.context.sleepTimer = this.duration;
        return Unit.INSTANCE;
    }
}
