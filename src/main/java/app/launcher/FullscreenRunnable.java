/*
 * Runnable posted from BaseActivity.onWindowFocusChanged that hides the given activity's system
 * bars again unless the activity is finishing; any exception is logged instead of escaping onto
 * the main handler.
 */
package app.launcher;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class FullscreenRunnable implements Runnable {

    public final BaseActivity activity;

    @Override
    public final void run() {
        try {
            if (!this.activity.isFinishing()) {
                this.activity.hideSystemUi(activity.getWindow());
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    public FullscreenRunnable(WeakReference firstRef, WeakReference secondRef, WeakReference thirdRef, BaseActivity activity) {
        this.activity = activity;
    }
}
