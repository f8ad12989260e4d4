/*
 * Deferred call that starts playback through PlaybackController.startPlayback. Every argument
 * captured at construction is forwarded unchanged, including the caller's finishAfter choice,
 * followed by the fixed values 0 and 512.
 */
package app.display;

import android.app.Activity;

import java.util.Map;

import kotlin.Unit;
import app.channels.Channel;
import app.channels.Programme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.launcher.Breadcrumbs;

public final class OpenPlayerAction extends Lambda implements Function0 {
    public final Activity activity;
    public final int index;
    public final Channel channel;
    public final Programme show;
    public final Breadcrumbs bread;
    public final long shift;
    public final Map<String, String> extras;
    public final boolean finishAfter;
    public final boolean reuseTask;

    /**
     * reuseTask comes before finishAfter here, which is the same order startPlayback takes them.
     * Swapping the two booleans at a call site would compile silently.
     */
    public OpenPlayerAction(Activity activity, int index, Channel channel, Programme show, Breadcrumbs bread, long shift, Map<String, String> extras, boolean reuseTask, boolean finishAfter) {
        super(0);
        this.activity = activity;
        this.index = index;
        this.channel = channel;
        this.show = show;
        this.bread = bread;
        this.shift = shift;
        this.extras = extras;
        this.reuseTask = reuseTask;
        this.finishAfter = finishAfter;
    }

    @Override
    public Object invoke() {
        // The companion instance is passed explicitly as the first argument.
        PlaybackController.Companion.startPlayback(PlaybackController.companion, this.activity, this.index, this.channel, this.show, this.bread, this.shift, this.extras, this.reuseTask, this.finishAfter, 0, 512);
        return Unit.INSTANCE;
    }
}
