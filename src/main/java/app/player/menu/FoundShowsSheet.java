package app.player.menu;

import android.app.Activity;

import java.util.List;

import app.channels.Channel;
import app.channels.Programme;
import app.core.TextFormat;
import app.epg.EventRecord;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

/**
 * The sheet of the programmes found for a record's title: date, time and channel of each; picking
 * one opens its own programme sheet.
 */
public final class FoundShowsSheet extends Lambda implements Function2 {
    public final Activity activity;

    public FoundShowsSheet(Activity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object recordArg, Object foundArg) {
        EventRecord record = (EventRecord) recordArg;
        ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.future_show_sheet_search_title), null, false, 6);
        ActionSheet.setMessage(sheet, record.title, null, 2);
        for (Object item : (List) foundArg) {
            final Programme programme = (Programme) item;
            Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, programme.channelId, null, 2);
            String when = TextFormat.formatDate(programme.getStartMillis()) + " " + TextFormat.formatTime(programme.getStartMillis())
                    + "-" + TextFormat.formatTime(programme.getEndMillis());
            Function0<Unit> open = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    new TreeNode(programme, FoundShowsSheet.this.activity, null, 4).showSheet();
                    return Unit.INSTANCE;
                }
            };
            ActionSheet.addItem(sheet, when, 0, channel != null ? channel.getDisplayName() : programme.channelId, 0, null, false, false,
                    null, null, null, null, null, false, null, null, null, null, null, open, 262138);
        }
        sheet.show(this.activity);
        return Unit.INSTANCE;
    }
}
