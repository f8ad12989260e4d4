package app.player.menu;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Closes the dialog when it is still alive and showing once the delay has passed. */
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
        BaseDialog baseDialog = this.dialog.get();
        if (baseDialog != null && baseDialog.getDialog().isShowing()) {
            baseDialog.dismissDialog();
        }
        return Unit.INSTANCE;
    }
}
