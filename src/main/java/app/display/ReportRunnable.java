/*
 * Reports how far into an event playback has got, using the owner's event and repeat count and the
 * controller's mode. Nothing is reported unless owner.repeats is at least 1. Mode 0 reports a
 * Programme built from the event, with seconds since the event start; mode 1 reports the event
 * itself, with the player's shifted position; other modes report nothing. The report runs through
 * AppGlobals.launch$default, and exceptions are logged.
 */
package app.display;

import app.channels.Programme;
import app.common.AppGlobals;
import app.events.ReportPlaybackTask;
import app.epg.EventRecord;

import java.lang.ref.WeakReference;

public final class ReportRunnable implements Runnable
{
    public final ReportOwner $this_startReportRepeats;
    public final PlaybackController $controller;
    
    public ReportRunnable(final WeakReference reference, final WeakReference reference1, final WeakReference reference2, final ReportOwner $this_startReportRepeats, final PlaybackController $controller) {
        this.$this_startReportRepeats = $this_startReportRepeats;
        this.$controller = $controller;
    }

    @Override
    public final void run() {
        try {
            final ReportOwner owner = this.$this_startReportRepeats;
            final EventRecord event = owner.event;
            final PlaybackController controller = this.$controller;
            if (owner.repeats >= 1) {
                // Elapsed playback time: since the event start when live, else the shifted player position
                long elapsed;
                if (controller.mode == 0) {
                    elapsed = System.currentTimeMillis() + AppGlobals.timeOffset - event.start;
                }
                else {
                    // shiftMs and the player position are added in milliseconds; for example
                    // 600000 + 30000 reports 630 seconds.
                    elapsed = controller.shiftMs + controller.activity.getPlayer().getPosition();
                }
                final int mode = controller.mode;
                if (mode != 0) {
                    if (mode == 1) {
                        // Division truncates, so 59999 ms is reported as 59 seconds.
                        final Integer seconds = (int) (elapsed / 1000L);
                        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ReportPlaybackTask(null, event, null, seconds), 1);
                    }
                }
                else {
                    final Programme programme = new Programme(event);
                    final Integer seconds = (int) (elapsed / 1000L);
                    // Unlike mode 1, the task receives a Programme here rather than the raw event.
                    AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ReportPlaybackTask(null, null, programme, seconds), 1);
                }
            }
        }
        catch (final Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
    }
}
