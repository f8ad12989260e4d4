/*
 * Reloads the guide's channel list on the main thread after rebuildTimeline posts it. It asks
 * ChannelRepository.guide for the channels of the guide's selectedChannel, replaces the adapter's
 * list and notifies, so every row rebinds with the current timelineStart. Any exception is passed
 * to AppGlobals.logError instead of reaching the handler.
 */
package app.channels3;

import app.common.AppGlobals;
import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import java.lang.ref.WeakReference;
import java.util.List;

public final class TimelineUpdater implements Runnable {
    public final GuideView guide;

    /**
     * Only the guide is kept; the three WeakReference arguments are not stored.
     */
    public TimelineUpdater(WeakReference reference, WeakReference reference1, WeakReference reference2, GuideView guide) {
        this.guide = guide;
    }

    @Override
    public final void run() {
        try {
            GuideView gv = guide;
            List<Channel> programs = ChannelGuide.listPrograms$default(ChannelRepository.guide,
                    gv.selectedChannel, false, false, false, false, 30);
            gv.channelAdapter.channels = programs;
            gv.channelAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
