/*
 * A Runnable that calls the stored callback with true. Any Exception from the callback is logged
 * through AppGlobals instead of escaping run.
 */
package app.events;

import app.common.AppGlobals;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class TrueCallbackRunner implements Runnable {
    public final Function1 callback;

    @Override
    public final void run() {
        try {
            this.callback.invoke(Boolean.TRUE);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    public TrueCallbackRunner(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, Function1 callback) {
        this.callback = callback;
    }
}
