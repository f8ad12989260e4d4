package app.core;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import uc.AppGlobals;

public final class FalseCallbackRunnable implements Runnable {
    public final Function1 callback;

    @Override
    public final void run() {
        try {
            this.callback.invoke(Boolean.FALSE);
        } catch (Exception e) {
            AppGlobals.instance.logException(e, null);
        }
    }

    public FalseCallbackRunnable(WeakReference reference, WeakReference reference1, WeakReference reference2, Function1 function1) {
        callback = function1;
    }
}
