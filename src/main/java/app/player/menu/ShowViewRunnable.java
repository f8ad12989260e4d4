/*
 * A Runnable that makes one view visible when posted. Any exception is logged through the app
 * error logger instead of being thrown.
 */
package app.player.menu;

import android.view.View;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class ShowViewRunnable implements Runnable {
    public final View view;

    // Only the view is kept; the references are not used.
    public ShowViewRunnable(WeakReference first, WeakReference second, WeakReference third, View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        try {
            // 0 is View.VISIBLE.
            this.view.setVisibility(0);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
