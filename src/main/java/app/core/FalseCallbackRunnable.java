/*
 * Runnable that calls the stored callback with Boolean.FALSE and logs any exception from it,
 * instead of letting it reach the thread that runs it.
 */
package app.core;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import app.common.AppGlobals;

public final class FalseCallbackRunnable implements Runnable {
    public final Function1 callback;

    @Override
    public final void run() {
        try {
            this.callback.invoke(Boolean.FALSE);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    public FalseCallbackRunnable(WeakReference reference, WeakReference reference1, WeakReference reference2, Function1 function1) {
        callback = function1;
    }
}
