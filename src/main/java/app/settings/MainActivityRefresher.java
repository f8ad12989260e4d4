/*
 * Runnable that asks the current HomeFragment of the owner's activity to update its menu items.
 */
package app.settings;

import app.player.HomeFragment;
import studio.daldefen.ottnavigator.MainActivity;
import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class MainActivityRefresher implements Runnable {

    /**
     * Its activity has to be a MainActivity, since run casts it to one.
     */
    public final GuideState owner;

    @Override
    public final void run() {
        try {
            // A ClassCastException from another activity type, or any exception from
            // updateMenuItems, is caught and logged through AppGlobals.logError, so run does not
            // propagate it; a null fragment is simply skipped.
            HomeFragment currentFragment = ((MainActivity) this.owner.activity).currentFragment();
            if (currentFragment != null) {
                currentFragment.updateMenuItems();
            }
        } catch (Exception exception) {
            AppGlobals.INSTANCE.logError(exception, null);
        }
    }

    public MainActivityRefresher(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, GuideState owner) {
        this.owner = owner;
    }
}
