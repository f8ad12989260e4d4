/*
 * A main-thread task that asks the GuideState's activity, cast to MainActivity, for its current
 * HomeFragment and, if there is one, has it update its menu items. Any exception is logged through
 * AppGlobals rather than thrown, including a ClassCastException from a non-MainActivity host.
 */
package app.settings;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;
import app.player.HomeFragment;
import studio.daldefen.ottnavigator.MainActivity;

public final class DelayedRefreshRunnable implements Runnable {
    public final GuideState host;

    @Override
    public final void run() {
        try {
            HomeFragment fragment = ((MainActivity)this.host.activity).currentFragment();
            if(fragment != null) {
                fragment.updateMenuItems();
            }
        } catch (Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }

    }

    public DelayedRefreshRunnable(WeakReference reference1, WeakReference reference2, WeakReference reference3, GuideState host) {
        this.host = host;
    }
}
