/*
 * Launches PlayerActivity with an explicit intent. The intent carries the channel name, programme,
 * breadcrumbs, shift, flags and any string extras, and the calling activity can optionally be
 * finished afterwards. Any failure is logged, and because finish() follows startActivity inside
 * the try, a failed launch also skips finishAfter.
 */
package app.display;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import app.channels.Channel;
import app.channels.Programme;
import app.launcher.Breadcrumbs;
import app.common.AppGlobals;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class StartPlayerIntentTask implements Runnable {
    public final Activity activity;
    public final int mode;
    public final Channel channel;
    public final Programme show;
    public final Breadcrumbs bread;
    public final long shift;
    public final int flags;
    public final Map extras;
    public final boolean finishAfter;

    /**
     * The WeakReference parameters are ignored, and only the strong references are stored.
     */
    public StartPlayerIntentTask(WeakReference weakChannel, WeakReference weakShow, WeakReference weakBread, Activity activity, int mode, Channel channel, Programme show, Breadcrumbs bread, long shift, int flags, Map extras, boolean finishAfter) {
        this.activity = activity;
        this.mode = mode;
        this.channel = channel;
        this.show = show;
        this.bread = bread;
        this.shift = shift;
        this.flags = flags;
        this.extras = extras;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void run() {
        try {
            Intent intent = new Intent(this.activity, PlayerActivity.class);
            // The "mode" extra is a boolean that is true for mode 0 and false for any other mode.
            intent.putExtra("mode", this.mode != 0 ? false : true);
            // A null channel throws here and is logged, so no activity is started.
            intent.putExtra("channel", this.channel.name);
            intent.putExtra("show", this.show);
            intent.putExtra("bread", this.bread);
            // Divided by 1000 and truncated to an int. For example, 90500 becomes 90.
            intent.putExtra("shift", (int) (this.shift / 1000));
            intent.putExtra("flags", this.flags);

            final Map map2 = this.extras;
            if (map2 != null) {
                // Each key and value is cast to String, so a non-String entry throws before
                // startActivity. An extra whose key matches one of the fixed keys above replaces
                // that value.
                for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                    intent.putExtra((String) entry.getKey(), (String) entry.getValue());
                }
            }
            this.activity.startActivity(intent);
            if (finishAfter) {
                this.activity.finish();
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
