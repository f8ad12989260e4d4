/*
 * Runnable that runs an action and then reposts itself on the host fragment's uiHandler after
 * delayMillis, so it repeats until removed from that handler. An Exception from the action is
 * logged and does not stop the repetition.
 */
package app.player;

import android.os.Handler;

import app.common.AppGlobals;

public final class RepeatingTask implements Runnable {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;
    public final HomeFragment host;
    public final long delayMillis;

    @Override
    public void run() {
        try {
            this.action.invoke();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
        Handler handler = this.host.uiHandler;
        handler.postDelayed(this, this.delayMillis);
    }

    public RepeatingTask(kotlin.jvm.functions.Function0<kotlin.Unit> function0, HomeFragment appList, long delay) {
        this.action = function0;
        this.host = appList;
        this.delayMillis = delay;
    }

}
