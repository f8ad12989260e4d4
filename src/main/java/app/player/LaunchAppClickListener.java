/*
 * Launches another installed app on click, preferring its leanback launch intent and falling back
 * to the ordinary launcher intent. Failures are logged instead of thrown.
 */
package app.player;

import android.content.Intent;
import android.content.pm.PackageManager;

import app.common.AppGlobals;

public final class LaunchAppClickListener implements android.view.View.OnClickListener {
    public final PackageManager packageManager;
    public final String packageName;
    public final HomeFragment fragment;

    public LaunchAppClickListener(PackageManager packageManager, String packageName, HomeFragment fragment) {
        this.packageManager = packageManager;
        this.packageName = packageName;
        this.fragment = fragment;
    }

    public final void onClick(android.view.View view) {
        PackageManager packageManager = this.packageManager;
        String packageName = this.packageName;
        androidx.fragment.app.Fragment fragment = this.fragment;
        try {
            Intent leanbackLaunchIntentForPackage = packageManager.getLeanbackLaunchIntentForPackage(packageName);
            // getLeanbackLaunchIntentForPackage returns null for apps without a TV launcher
            // activity, so the ordinary launch intent is tried next.
            Intent intent = leanbackLaunchIntentForPackage == null
                    ? packageManager.getLaunchIntentForPackage(packageName)
                    : leanbackLaunchIntentForPackage;
            // requireActivity throws when the fragment is not attached. That exception, and any
            // failure from startActivity, ends up in the catch below.
            fragment.requireActivity().startActivity(intent);
        } catch (Exception e) {
            AppGlobals l = AppGlobals.INSTANCE;
            l.logError(e, null);
        }
    }
}
