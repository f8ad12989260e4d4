/*
 * Runnable that reopens ChannelMenu's default actions for a channel, passing on a finished
 * callback and a result callback. MapChannelToEpgAction posts it to the main handler after an EPG
 * mapping is stored.
 */
package app.channels3;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.channels.Channel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.common.AppGlobals;

public final class ChannelMapRunnable implements Runnable {
    public final Channel $channel;
    public final Function1 $onResult;
    public final Function0 $onFinished;
    public final Activity $activity;

    public ChannelMapRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, Channel channel, Activity activity, Function0 function0, Function1 function1) {
        this.$channel = channel;
        this.$activity = activity;
        this.$onFinished = function0;
        this.$onResult = function1;
    }

    @Override
    public final void run() {
        try {
            // Mask 16 sets only bit 4, so only the fifth parameter is defaulted. onFinished and
            // onResult reach showDefaults as given.
            ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, this.$channel, this.$activity, this.$onFinished, this.$onResult, null, 16);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
