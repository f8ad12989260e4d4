/*
 * Shows a sheet for picking a channel's UTC offset in whole hours. The sheet's title is the
 * localized time-shift label with " (TZ)" appended, and it is given a TimeShiftMenuAction for the
 * same channel and callbacks. Each hour entry carries an AddAndOpenAction for its offset.
 */
package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.events.ChannelMeta;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class TimeShiftPickerAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity $activity;
    public final Channel $channel;
    public final ChannelMeta $config;
    public final Function0<Unit> $onDone;
    public final Function1<Channel, Unit> $onSelected;
    public final Function1<ActionSheet, Unit> $onSubmenu;

    public TimeShiftPickerAction(ChannelMeta channelMeta, Activity activity, Channel channel, Function0<Unit> function0, Function1<? super Channel, Unit> function1, Function1<? super ActionSheet, Unit> function12) {
        super(0);
        this.$config = channelMeta;
        this.$activity = activity;
        this.$channel = channel;
        this.$onDone = function0;
        this.$onSelected = (Function1<Channel, Unit>) function1;
        this.$onSubmenu = (Function1<ActionSheet, Unit>) function12;
    }

    @Override
    public Unit invoke() {
        AppBase appBase = AppBase.EMPTY;
        String str2 = AppBase.getInstance().getString(R.string.cfg_time_shift_from_utc) + " (TZ)";
        Activity activity = this.$activity;
        ActionSheet actionSheet = new ActionSheet(str2, new TimeShiftMenuAction(this.$channel, activity, this.$onDone, this.$onSelected, this.$onSubmenu), false, 4);
        // offsets from UTC-12 to UTC+12
        for (int i = -12; i < 13; i++) {
            String valueOf = String.valueOf(i);
            Integer num = this.$config.tz;
            // A missing tz counts as 0, so with tz null the "0" entry is marked and with tz 3 the
            // "3" entry is marked; a tz outside -12..12 marks none.
            Boolean selected = i == (num == null ? 0 : num.intValue());
            // Each entry's action receives its own offset i, together with the channel and the
            // callbacks.
            ActionSheet.addItem(actionSheet, valueOf, 0, null, 0, null, false, false, null, null, null, null, selected, false, null, null, null, null, null, new AddAndOpenAction(i, this.$channel, this.$activity, this.$onDone, this.$onSelected, this.$onSubmenu), 260094);
        }
        actionSheet.show(this.$activity);
        return Unit.INSTANCE;
    }
}
