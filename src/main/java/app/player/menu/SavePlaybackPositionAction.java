/*
 * Deferred action bound to an activity and an EventRecord. When run, if the activity is a
 * PlayerActivity whose session show matches the record by channel id and start time, it reports
 * the current position in whole seconds through a ReportPlaybackTask launched on AppGlobals.
 * Whether or not that matches, it then schedules a ProgressSaveTask for the record on
 * ChannelRepository, paired with the repository's shared handler.
 */
package app.player.menu;

import android.app.Activity;

import app.channels.Programme;
import kotlin.jvm.internal.Intrinsics;
import app.events.ChannelRepository;
import app.events.ProgressSaveTask;
import app.events.ProgressTask;
import app.events.ReportPlaybackTask;
import app.epg.EventRecord;
import app.common.AppGlobals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.PlayerActivity;
import kotlin.Unit;

public final class SavePlaybackPositionAction extends Lambda implements Function0 {
    public final Activity activity;
    public final EventRecord record;

    @Override
    public Object invoke() {
        if (activity instanceof PlayerActivity) {
            // The key has the form channelId/startMillis; a null show makes each part the text
            // "null".
            StringBuilder stringBuilder = new StringBuilder();
            Programme it = ((PlayerActivity) activity).getSession().show;
            stringBuilder.append(it != null ? it.channelId : null);
            stringBuilder.append('/');
            it = ((PlayerActivity) activity).getSession().show;
            stringBuilder.append(it != null ? Long.valueOf(it.getStartMillis()) : null);
            String one = stringBuilder.toString();
            // Only store the position when the player still shows this record
            if (Intrinsics.areEqual(one, this.record.channelId + "/" + this.record.start)) {
                long offset = ((PlayerActivity) this.activity).getSession().shiftMs;
                // Example: a 50,000 ms player position with a 10,000 ms shiftMs gives 60,000 ms.
                long playerPos = ((PlayerActivity) this.activity).getPlayer().getPosition() + offset;
                // Integer division truncates to whole seconds, so 60,999 ms becomes 60.
                Integer startFrom = (int) (playerPos / 1000L);
                AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ReportPlaybackTask(null, record, null, startFrom), 1);
            }
        }
        ChannelRepository instance = ChannelRepository.INSTANCE;
        ProgressTask progressPRE = ChannelRepository.handler;
        EventRecord event_object = this.record;
        ProgressSaveTask progressSAVE = new ProgressSaveTask(event_object, progressPRE);
        // Runs on every call, whether or not the position was reported; 10 is passed as the first
        // argument to schedule.
        instance.schedule(10, progressSAVE);

        return Unit.INSTANCE;
    }

    public SavePlaybackPositionAction(Activity activity, EventRecord eventRecord) {
        super(0);
        this.activity = activity;
        this.record = eventRecord;
    }
}
