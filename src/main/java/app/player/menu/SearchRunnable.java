/*
 * This runnable builds and shows an action sheet of search results on the main thread. The sheet's
 * title comes from resources and its message is the record's title. Each found programme becomes
 * one row: its label is the start date, start time and end time, and its second text is the
 * channel's name, or the bare channel id when the guide has no such channel. Any exception raised
 * while building or showing the sheet is logged, not thrown.
 */
package app.player.menu;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.core.TextFormat;
import app.epg.EventRecord;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import wl.ukrainske.tv.R;

/**
 * On the main thread, lists the programmes found for a record: date, time and channel of each.
 * Picking one hands the programme and its channel to onPick.
 */
public final class SearchRunnable implements Runnable {
    public final EventRecord record;
    /**
     * Every element is cast to Programme without a check, so an element of any other type throws,
     * and that exception lands in the log.
     */
    public final List found;
    public final Activity activity;
    public final Function2 onPick;

    // The weak references are accepted but not kept.
    public SearchRunnable(WeakReference reference, WeakReference reference1, WeakReference reference2, EventRecord record,
            List found, Activity activity, Function2 onPick) {
        this.record = record;
        this.found = found;
        this.activity = activity;
        this.onPick = onPick;
    }

    @Override
    public final void run() {
        try {
            // A finished activity can no longer show the sheet.
            if (this.activity.isFinishing()) {
                return;
            }
            ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.future_show_sheet_search_title), null, false, 6);
            ActionSheet.setMessage(sheet, this.record.title, null, 2);
            for (Object item : this.found) {
                final Programme programme = (Programme) item;
                final Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, programme.channelId, null, 2);
                // For example, a programme running from 20:00 to 21:00 gives its formatted start
                // date followed by "20:00-21:00", with TextFormat deciding the exact formats.
                String when = TextFormat.formatDate(programme.getStartMillis()) + " " + TextFormat.formatTime(programme.getStartMillis())
                        + "-" + TextFormat.formatTime(programme.getEndMillis());
                // The closure captures this row's programme and channel, so a pick reports the row
                // chosen. The channel is null when the guide lookup found nothing.
                Function0<Unit> pick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        SearchRunnable.this.onPick.invoke(programme, channel);
                        return Unit.INSTANCE;
                    }
                };
                ActionSheet.addItem(sheet, when, 0, channel != null ? channel.getDisplayName() : programme.channelId, 0, null, false, false,
                        null, null, null, null, null, false, null, null, null, null, null, pick, 262138);
            }
            sheet.show(this.activity);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
