/*
 * Hands a list of items to HomeFragment.populateItems when run, but only while the weakly held
 * view lifecycle owner still exists and is at least RESUMED. PostLifecycleLambda creates and posts
 * it.
 */
package app.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;
import java.util.List;

public final class LifecycleRunnable implements Runnable {
    /**
     * A weak reference does not keep the owner reachable. A cleared referent makes run return
     * without populating, while a null reference skips the lifecycle check entirely.
     */
    public final WeakReference ownerRef;

    public final HomeFragment fragment;
    public final List items;

    public LifecycleRunnable(
            WeakReference ownerReference,
            WeakReference reference2,
            WeakReference reference3,
            HomeFragment fragment,
            List items) {
        this.ownerRef = ownerReference;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        try {
            WeakReference lifecycleOwner = this.ownerRef;
            if (lifecycleOwner != null) {
                LifecycleOwner lifecycleOwnerReferent = (LifecycleOwner) lifecycleOwner.get();
                if (lifecycleOwnerReferent == null) {
                    return;
                }
                // Only deliver the items while the owner is at least resumed.
                Lifecycle lifecycleRegistry = lifecycleOwnerReferent.getLifecycle();
                Lifecycle.State currentState =
                        lifecycleRegistry != null ? lifecycleRegistry.getCurrentState() : null;
                // compareTo follows enum order, so only RESUMED passes, while STARTED, CREATED,
                // INITIALIZED and DESTROYED are rejected. A null lifecycle or state also counts as
                // inactive.
                boolean isActive =
                        currentState != null
                                ? currentState.compareTo(Lifecycle.State.RESUMED)
                                >= 0
                                : false;
                if (!isActive) {
                    return;
                }
            }
            // The items arrive in the same list object that was captured at construction.
            HomeFragment.populateItems(this.fragment, this.items);
            
        } catch (Exception e) {
            // Exceptions from populateItems are logged through AppGlobals and are not rethrown to
            // the handler running this.
            AppGlobals l = AppGlobals.INSTANCE;
            l.logError(e, null);
        }

    }
}
