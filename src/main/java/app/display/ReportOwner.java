package app.display;

import app.epg.EventRecord;
import app.launcher.PausableHandler;
import app.util.RandomUtils;

/**
 * The watch report of the stream a PlaybackController plays (its playbackState): the channel's
 * name and the programme's event. startReportRepeats puts the position reached into the titles to
 * continue (ReportRunnable) once a minute while this stream plays.
 */
public final class ReportOwner {
    public final String channelName;
    public final EventRecord event;
    /** The minutes the report has run; ReportRunnable reports from the first one on. */
    public int repeats;

    public ReportOwner(String channelName, EventRecord event) {
        this.channelName = channelName;
        this.event = event;
    }

    /** Bits 1 and 2 of mask leave channelName and event null. */
    public ReportOwner(String channelName, EventRecord event, int mask) {
        this((mask & 1) != 0 ? null : channelName, (mask & 2) != 0 ? null : event);
    }

    /**
     * Reports once a minute on the player's handler (paused while the player is) until another
     * stream replaces this one or the player finishes. A stream without an event has nothing to
     * report.
     */
    public final void startReportRepeats(final PlaybackController controller) {
        if (this.event == null) {
            return;
        }
        final PausableHandler handler = controller.activity.uiHandler.getValue();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (controller.playbackState != ReportOwner.this || controller.activity.isFinishing()) {
                    return;
                }
                ReportOwner.this.repeats++;
                new ReportRunnable(null, null, null, ReportOwner.this, controller).run();
                handler.postDelayed(this, RandomUtils.minutes(1));
            }
        }, RandomUtils.minutes(1));
    }
}
