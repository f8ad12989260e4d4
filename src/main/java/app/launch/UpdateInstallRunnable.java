/*
 * Hands a downloaded update file to the installer on the main thread, but only if the activity
 * captured when the task was posted is still alive and not finishing. UpdateDownloader creates and
 * posts it after writing a non-empty file. Exceptions from the install step are logged rather than
 * thrown.
 */
package app.launch;

import android.app.Activity;

import java.io.File;
import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class UpdateInstallRunnable implements Runnable {

    public final WeakReference<Activity> activityRef;

    public final AppUpdater.Installer installer;

    public final AppUpdater info;

    public final File file;

    public UpdateInstallRunnable(WeakReference context, WeakReference service, WeakReference activityRef, AppUpdater.Installer installer, AppUpdater info, File file) {
        this.activityRef = activityRef;
        this.installer = installer;
        this.info = info;
        this.file = file;
    }

    @Override
    public final void run() {
        try {
            WeakReference<Activity> weakReference = this.activityRef;
            // A null reference means no activity was captured, so the install runs without the
            // liveness check.
            if (weakReference != null) {
                Activity activity = weakReference.get();
                // Skip when the activity is gone or finishing
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            // The installer receives info.activity as read at run time, not the activity taken
            // from activityRef.
            this.installer.install(this.info.activity, this.file);
        } catch (Exception th) {
            AppGlobals.INSTANCE.logError(th, null);
        }
    }
}
