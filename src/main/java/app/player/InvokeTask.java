package app.player;

import java.lang.ref.WeakReference;

import app.util.AppGlobals;

/**
 * Runs a function, reporting any exception instead of letting it reach the handler's looper. The
 * weak references are ignored.
 */
public final class InvokeTask implements Runnable {

    public final hb.a_2 action;

    @Override
    public final void run() {
        try {
            this.action.invoke();
        } catch (Exception e) {
            AppGlobals.INSTANCE.reportError(e, null);
        }
    }

    public InvokeTask(WeakReference weakRef, WeakReference weakRef2, WeakReference weakRef3, hb.a_2 function0) {
        this.action = function0;
    }

}
