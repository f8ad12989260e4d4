/*
 * Runnable that runs a Function0 on whichever thread executes it and logs any Exception through
 * AppGlobals instead of propagating it.
 */
package app.player;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class InvokeTask implements Runnable {

    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final void run() {
        try {
            this.action.invoke();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    /**
     * Only the function is kept; the three weak references are ignored.
     */
    public InvokeTask(WeakReference weakRef, WeakReference weakRef2, WeakReference weakRef3, kotlin.jvm.functions.Function0 function0) {
        this.action = function0;
    }

}
