/*
 * Same deferred startPlayback call as OpenPlayerAction, but with no finishAfter parameter.
 * finishAfter is always passed as true, so the launching activity is finished after playback is
 * started.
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

public final class OpenPlayerFlagAction extends Lambda implements Function0 {
    public final Activity activity;
    public final int index;
    public final Channel channel;
    public final Programme show;
    public final Breadcrumbs bread;
    public final long shift;
    public final Map<String, String> extras;
    public final boolean reuseTask;

    public OpenPlayerFlagAction(Activity activity, int index, Channel channel, Programme show, Breadcrumbs bread, long shift, Map<String, String> extras, boolean reuseTask) {
        super(0);
        this.activity = activity;
        this.index = index;
        this.channel = channel;
        this.show = show;
        this.bread = bread;
        this.shift = shift;
        this.extras = extras;
        this.reuseTask = reuseTask;
    }

    @Override
    public Object invoke() {
        // Apart from finishAfter being fixed to true, the argument order and the trailing 0 and
        // 512 match OpenPlayerAction.
        PlaybackController.Companion.startPlayback(PlaybackController.companion, this.activity, this.index, this.channel, this.show, this.bread, this.shift, this.extras, this.reuseTask, true/*finishAfter*/, 0, 512);
        return Unit.INSTANCE;
    }
}
