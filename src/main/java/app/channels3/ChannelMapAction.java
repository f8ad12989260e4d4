/*
 * Opens ChannelMenu's default actions for the captured channel in the captured activity. Mask 28 =
 * 4+8+16 marks the third, fourth and fifth parameters as defaulted, so the three nulls are
 * replaced by showDefaults' own defaults.
 */
package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChannelMapAction extends Lambda implements Function0 {
    public final Activity $activity;
    public final Channel $channel;

    public ChannelMapAction(Channel channel, Activity activity) {
        super(0);
        this.$channel = channel;
        this.$activity = activity;
    }

    @Override
    public Object invoke() {
        ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, this.$channel, this.$activity, null, null, null, 28);
        return Unit.INSTANCE;
    }
}
