package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls setFavorite with true, runs the optional callback, then creates a ChannelSaveTask.
 */
public final class ChannelSaveAction extends Lambda implements Function0 {
    public ChannelSaveAction(Channel channel, Function0<Unit> onSuccess, Activity activity) {
        super(0);
        this.channel = channel;
        this.onDone = onSuccess;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        ChannelGuide.setFlag$default(ChannelRepository.guide, null, this.channel, true, 1);
        Function0<Unit> action = this.onDone;
        // onDone may be null. It runs here before the task is created, and the same callback is
        // also passed to the task.
        if (action != null) {
            action.invoke();
        }
        new ChannelSaveTask(this.activity, this.channel.url, this.channel, this.onDone, false, null, 48);
        return Unit.INSTANCE;
    }

    public final Channel channel;
    public final Function0<Unit> onDone;
    public final Activity activity;
}
