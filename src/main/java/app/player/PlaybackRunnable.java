package app.player;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.common.AppGlobals;
import app.display.PlaybackController;
import app.launcher.Breadcrumbs;

/**
 * Posted by PlaybackLauncher once the live section is open: plays the start-up channel live, with
 * its category and itself as the trail. Exceptions are reported, not thrown.
 */
public final class PlaybackRunnable implements Runnable {
    public final Activity activity;
    public final Channel channel;
    public final CategoryItem category;

    /** The three references are not used. */
    public PlaybackRunnable(WeakReference ref1, WeakReference ref2, WeakReference ref3, Activity activity, Channel channel, CategoryItem category) {
        this.activity = activity;
        this.channel = channel;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            Breadcrumbs breadcrumbs = new Breadcrumbs();
            breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, category != null ? category : channel.category));
            breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(2, channel));
            PlaybackController.Companion.startPlayback(PlaybackController.companion, activity, 0, channel, null, breadcrumbs, 0L, null, false, false, 0, 992);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
