package app.events;

import app.launch.AnalyticsLog;

/** Reports each applied channel load with the number of channels and categories it gave. */
public final class LoadCounter {
    public static final LoadCounter INSTANCE = new LoadCounter();
    /** Channel loads applied since the app started. */
    public int loads;

    private LoadCounter() {
    }

    public final synchronized void onLoaded() {
        loads++;
        ChannelGuide guide = ChannelRepository.guide;
        AnalyticsLog.logEvent("channels_loaded", "channels", guide.getCount(),
                "categories", guide.index.channelsByKey.size(), "count", loads);
    }
}
