package app.events;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

/**
 * Runs after child mode was switched on or off: reloads the channels, which child mode filters,
 * and rebuilds the activity's screens. Failures are logged.
 */
public final class ChildModeChangeTask implements Runnable {
    public final Activity activity;

    public ChildModeChangeTask(WeakReference<?> ref, WeakReference<?> ref2, WeakReference<?> ref3, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ChannelRepository.browser.loadChannels(true);
            if (activity != null && !activity.isFinishing()) {
                activity.recreate();
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
