/*
 * Runnable that hands a list of items to HomeFragment.populateItems, gated on the weakly held
 * lifecycle owner. With no owner reference the items are populated unconditionally. A collected
 * owner, a missing lifecycle or a state below RESUMED skips the work. Exceptions are logged
 * through AppGlobals rather than thrown.
 */
package app.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;
import java.util.List;

public final class RefreshTask implements Runnable {
    public final WeakReference owner;
    public final HomeFragment controller;
    public final List items;

    public RefreshTask(WeakReference reference, WeakReference reference1, WeakReference reference2,
            HomeFragment homeFragment, List list) {
        this.owner = reference;
        this.controller = homeFragment;
        this.items = list;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.owner;
            if (weakReference != null) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) weakReference.get();
                boolean resumed = true;
                Lifecycle lifecycle;
                Lifecycle.State state;
                // Lifecycle.State compares by declaration order, so CREATED or STARTED fall below
                // RESUMED and stop the refresh.
                if (lifecycleOwner == null || (lifecycle = lifecycleOwner.getLifecycle()) == null
                        || (state = lifecycle.getCurrentState()) == null
                        || state.compareTo(Lifecycle.State.RESUMED) < 0) {
                    resumed = false;
                }
                // Only refresh while the owner is resumed
                if (!resumed) {
                    return;
                }
            }
            HomeFragment.populateItems(this.controller, this.items);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
