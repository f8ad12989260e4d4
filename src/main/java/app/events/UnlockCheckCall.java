/*
 * Checks text entered in the restricted-code prompt against RestrictedCode.code. A mismatch
 * returns false and changes nothing. A match may record the unlock time, then posts the callback
 * to the main handler and returns true.
 */
package app.events;


import app.common.AppGlobals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnlockCheckCall extends Lambda<Boolean> implements Function1<String, Boolean> {
    public final boolean $unlock;
    public final Function0<Unit> $callback;

    public UnlockCheckCall(boolean unlock, Function0<Unit> callback) {
        super(1);
        $unlock = unlock;
        $callback = callback;
    }

    @Override
    public Boolean invoke(String it) {
        Boolean result;
        if (!Intrinsics.areEqual(it, RestrictedCode.code.getValue())) {
            result = Boolean.FALSE;
        } else {
            if ($unlock) {
                RestrictedCode.lastUnlockTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            }
            Function0<Unit> callback = $callback;
            // With the delay fixed at -1, the post branch is always taken, so the callback is
            // queued on the main handler rather than run inline.
            long delay = -1L;
            DelayedRunnable task = new DelayedRunnable(null, null, null, callback);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(task);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(task, delay);
            }
            result = Boolean.TRUE;
        }
        return result;
    }
}
