package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the channel (ChannelGuide.setFlag with true), runs the optional callback, then creates a
 * ChannelSaveTask.
 */
public final class ChannelSaveAction extends Lambda implements Function0 {
    public ChannelSaveAction(Channel channel, Function0<Unit> onSuccess, Activity activity) {
        super(0);
        this.channel = channel;
        this.onDone = onSuccess;
        this.activity = activity;
    }

    /**
     * Gives the channel's other copies (the same stream URL, within category when one is given) the
     * hidden state of the channel, then runs onDone. Mask bits 16 and 32 leave show (false) and
     * category (none) at their defaults.
     */
    public static final class ChannelSaveTask {
        public ChannelSaveTask(Activity activity, String url, Channel channel, Function0<Unit> onDone, boolean show,
                app.channels.CategoryItem category, int mask) {
            boolean hide = (mask & 16) != 0 || !show;
            app.channels.CategoryItem within = (mask & 32) != 0 ? null : category;
            boolean changed = false;
            if (url != null) {
                for (Channel copy : ChannelRepository.guide.index.programsById.values()) {
                    if (copy != channel && url.equals(copy.url) && (within == null || within.equals(copy.category))) {
                        ChannelGuide.setFlag$default(ChannelRepository.guide, null, copy, hide, 1);
                        changed = true;
                    }
                }
            }
            if (changed && onDone != null) {
                onDone.invoke();
            }
        }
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
