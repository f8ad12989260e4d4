package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.util.AppGlobals;

public final class ScheduleTaskAction extends ib.i_2 implements hb.a_2 {

    public final Activity activity;
    public final Channel channel;
    public final hb.a_2<xa.h_2> callback;
    public final hb.l_2<Channel, xa.h_2> channelCallback;

    public ScheduleTaskAction(Activity activity, Channel channel,
                              hb.a_2<xa.h_2> callback, hb.l_2<? super Channel, xa.h_2> channelCallback) {
        super(0);
        this.activity = activity;
        this.channel = channel;
        this.callback = callback;
        this.channelCallback = (hb.l_2<Channel, xa.h_2>) channelCallback;
    }

    @Override
    public Object invoke() {
        // Hands the EPG load to AppGlobals.launch with 0L, and all four captured values go
        // unchanged to EpgLoadAction.
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L,
                new EpgLoadAction(this.activity, this.channel, this.callback, this.channelCallback),
                1);
        return xa.h_2.a;
    }
}
