package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.common.AppGlobals;

public final class ScheduleTaskAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Activity activity;
    public final Channel channel;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public final kotlin.jvm.functions.Function1<Channel, kotlin.Unit> channelCallback;

    public ScheduleTaskAction(Activity activity, Channel channel,
                              kotlin.jvm.functions.Function0<kotlin.Unit> callback, kotlin.jvm.functions.Function1<? super Channel, kotlin.Unit> channelCallback) {
        super(0);
        this.activity = activity;
        this.channel = channel;
        this.callback = callback;
        this.channelCallback = (kotlin.jvm.functions.Function1<Channel, kotlin.Unit>) channelCallback;
    }

    @Override
    public Object invoke() {
        // Hands the EPG load to AppGlobals.launch with 0L, and all four captured values go
        // unchanged to EpgLoadAction.
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L,
                new EpgLoadAction(this.activity, this.channel, this.callback, this.channelCallback),
                1);
        return kotlin.Unit.INSTANCE;
    }
}
