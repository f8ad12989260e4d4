/*
 * Runnable that calls HomeFragment.updateMenuItems unless the weakly held view has been collected
 * or is not attached to a window. A null reference skips the check and updates anyway; any
 * exception is logged and not rethrown.
 */
package app.player;

import android.view.View;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class LayoutRetryRunnable implements Runnable {

	public final HomeFragment owner;
	public final WeakReference viewRef;

	@Override
	public final void run() {
		try {
			HomeFragment owner2 = owner;
			WeakReference viewRef = this.viewRef;

			/*
			 * Skip when the view is gone or not attached
			 */
			if (viewRef != null) {
				View view = (View) viewRef.get();
				if (view == null) {
					return;
				}

				if (!androidx.core.view.ViewCompat.isAttachedToWindow(view)) {
					return;
				}
			}

			owner2.updateMenuItems();

		} catch (Exception e) {
			AppGlobals.INSTANCE.logError(e, null);
		}
	}

	/**
	 * Only the second reference is kept; the first and third are ignored.
	 */
	public LayoutRetryRunnable(WeakReference code1, WeakReference code2, WeakReference code3, HomeFragment fragment) {
		viewRef = code2;
		owner = fragment;
	}
}
