package app.events;

import app.launch.AnalyticsLog;

/** Hands the queued usage events to the analytics service, as after a channel load. */
public final class UsageFlushTask implements Runnable {
    @Override
    public final void run() {
        AnalyticsLog.flush();
    }
}
