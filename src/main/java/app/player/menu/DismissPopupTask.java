/*
 * Dismisses a BaseDialog's dialog if it is showing. An IllegalArgumentException from dismiss is
 * ignored silently, while any other exception is logged, so the posted task never throws.
 */
package app.player.menu;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class DismissPopupTask implements Runnable {
    public final BaseDialog target;

    public DismissPopupTask(WeakReference contextRef, WeakReference viewRef, WeakReference ownerRef, BaseDialog baseDialog) {
        this.target = baseDialog;
    }

    @Override
    public final void run() {
        try {
            if (target.getDialog().isShowing()) {
                target.getDialog().dismiss();
            }
        } catch (IllegalArgumentException unused) {
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
