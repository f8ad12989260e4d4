/*
 * Defers a home fragment refresh until it can run against a view that is still present and
 * attached. Any exception is caught and logged, so none propagates to the handler that runs it.
 */
package app.player;

import android.view.View;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

/**
 * Calls refreshOnAttach on the fragment, unless the weakly held view is gone or fails the
 * androidx.core.view.ViewCompat.isAttachedToWindow check.
 */
public final class AttachedViewRunnable implements Runnable {
    /**
     * Holds the second weak reference passed to the constructor. When it is null, run skips the
     * view check and always refreshes.
     */
    public final WeakReference viewRef;

    public final HomeFragment fragment;

    public AttachedViewRunnable(
            WeakReference viewWeakReference,
            WeakReference viewWeakReference2,
            WeakReference viewWeakReference3,

            HomeFragment fragment) {
        this.viewRef = viewWeakReference2;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            WeakReference currentFocusRef = this.viewRef;
            if (currentFocusRef != null) {

                View resolvedFocusView = (View) currentFocusRef.get();
                // A cleared referent means the view has been collected, so the refresh is dropped
                // rather than retried.
                if (resolvedFocusView == null) {
                    return;
                }
                boolean canFocus =
                        androidx.core.view.ViewCompat.isAttachedToWindow(resolvedFocusView);
                if (!canFocus) {
                    return;
                }
            }
            HomeFragment.refreshOnAttach(this.fragment, null, 1);
        } catch (Exception e) {
            AppGlobals l = AppGlobals.INSTANCE;
            l.logError(e, null);
        }
    }
}
