package app.player.menu;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Closes the dialog when it is still alive, showing and unused once the delay has passed. */
public final class AutoCloseRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final WeakReference<BaseDialog> dialog;
    public final Number delay;

    public AutoCloseRunnable(WeakReference<BaseDialog> dialog, Number delay) {
        super(0);
        this.dialog = dialog;
        this.delay = delay;
    }

    @Override
    public Unit invoke() {
        final BaseDialog baseDialog = this.dialog.get();
        if (baseDialog != null) {
            // The dialog is closed on the main thread. One that was used since (isCancelable false)
            // waits another delay.
            AppGlobals.mainHandler.getValue().post(() -> {
                if (baseDialog.getDialog().isShowing()) {
                    if (baseDialog.isCancelable()) {
                        baseDialog.dismissDialog();
                    } else {
                        baseDialog.scheduleAutoClose(this.delay);
                    }
                }
            });
        }
        return Unit.INSTANCE;
    }
}
