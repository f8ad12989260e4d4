/*
 * Deferred action that reopens ChannelMenu for a channel, using the activity and callbacks
 * captured at construction. TimeShiftPickerAction passes one as the second ActionSheet argument
 * when it builds its time-zone sheet.
 */
package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.player.menu.ActionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeShiftMenuAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity $activity;
    public final Channel $channel;
    public final Function0<Unit> $onDone;
    public final Function1<Channel, Unit> $onSelected;
    public final Function1<ActionSheet, Unit> $onSubmenu;

    public TimeShiftMenuAction(Channel channel, Activity activity, Function0<Unit> function0, Function1<? super Channel, Unit> function1, Function1<? super ActionSheet, Unit> function12) {
        super(0);
        this.$channel = channel;
        this.$activity = activity;
        this.$onDone = function0;
        this.$onSelected = (Function1<Channel, Unit>) function1;
        this.$onSubmenu = (Function1<ActionSheet, Unit>) function12;
    }

    @Override
    public Unit invoke() {
        // All callbacks are forwarded unchanged, so the reopened menu reports through the same
        // done, selection and submenu handlers as the code that built this action.
        ChannelMenu.INSTANCE.show(this.$channel, this.$activity, this.$onDone, this.$onSelected, this.$onSubmenu);
        return Unit.INSTANCE;
    }
}
