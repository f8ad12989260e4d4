/*
 * Starts a load through ChannelRepository.loader and posts a PlayerRunnable, built with the
 * activity and the returned LoadContext, to the main-thread handler.
 */
package app.settings;

import android.app.Activity;
import app.epg.LoadContext;
import app.events.ChannelRepository;
import app.common.AppGlobals;

public final class ScheduleRunnable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Activity activity;

    public ScheduleRunnable(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // startLoad runs on the calling thread before anything is posted.
        LoadContext ctx = ChannelRepository.loader.startLoad(true);
        // Fixed at -1, so the check below posts the runnable without delay.
        long delay = Integer.valueOf(-1).longValue();
        PlayerRunnable runnable = new PlayerRunnable(null, null, null, activity, ctx);
        // Runs on the main-thread handler, delayed only for a positive delay
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(runnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
        }
        return kotlin.Unit.INSTANCE;
    }
}
