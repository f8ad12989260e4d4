package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

/**
 * Follows the app's activities: counts the started ones, so the app knows whether it is in the
 * foreground, and hands each activity to onResume when it is created (before it builds its views,
 * so the first start-up step, which sets up the image library, runs before any view needs it) and
 * each time it resumes.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final Function1<? super Activity, ?> onResume;
    public int startedCount;

    public ActivityTracker(Application application, Function1<? super Activity, ?> onResume) {
        this.onResume = onResume;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Whether an activity of the app is started (visible) now. */
    public boolean isInForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onResume.invoke(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onResume.invoke(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
