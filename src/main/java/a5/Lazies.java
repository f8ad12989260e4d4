package a5;

import android.app.Activity;

import java.util.List;

import app.channels.Channel;
import app.channels.TimedStamp;
import app.settings.AppSettings2;

/**
 * Which channel to show next, and how far a pending seek reaches.
 */
public final class Lazies {
    private Lazies() {
    }

    /** The channel to show, or null when it is one of the channels already shown. */
    public static Channel resolveChannel(Activity activity, Channel channel, List<Channel> shown) {
        if (channel == null || shown.contains(channel)) {
            return null;
        }
        return channel;
    }

    /** The pending seek in milliseconds: its steps times the seek step; 0 with none pending. */
    public static long seekOffset(TimedStamp pending) {
        if (pending == null) {
            return 0L;
        }
        return pending.sequence * (AppSettings2.SEEK_STEP_SECONDS.getInt(false) * 1000L);
    }
}
