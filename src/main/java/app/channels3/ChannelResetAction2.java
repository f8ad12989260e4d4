/*
 * Clears a channel's logoFile and its "if" extra, then reopens ChannelMenu for it. The ChannelMeta
 * comes from ChannelRepository.cache, created if missing; the cache's pending channel save job is
 * cancelled between the two clearings. ChannelMenu.show runs last, with the same activity and
 * callbacks this action was built with, so the reopened menu reads the cleared values.
 */
package app.channels3;

import android.app.Activity;
import app.channels.Channel;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.player.menu.ActionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelResetAction2 extends Lambda implements Function0 {
    public final Channel channel;
    public final Activity activity;
    public final Function0<Unit> onDone;
    public final Function1<Channel, Unit> onProgramAction;
    public final Function1<ActionSheet, Unit> onChannelAction;

    public ChannelResetAction2(Channel channel, Activity activity, Function0<Unit> onDone,
                               Function1<? super Channel, Unit> onProgramAction,
                               Function1<? super ActionSheet, Unit> onChannelAction) {
        super(0);
        this.channel = channel;
        this.activity = activity;
        this.onDone = onDone;
        this.onProgramAction = (Function1<Channel, Unit>) onProgramAction;
        this.onChannelAction = (Function1<ActionSheet, Unit>) onChannelAction;
    }

    @Override
    public Object invoke() {
        ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(channel);
        meta.logoFile = null;
        // The job is cancelled and not restarted here; the extra is cleared only after the cancel.
        ChannelRepository.cache.channelSaveJob.cancel();
        channel.setExtra("if", null);
        ChannelMenu.INSTANCE.show(channel, activity, onDone, onProgramAction, onChannelAction);
        return Unit.INSTANCE;
    }
}
