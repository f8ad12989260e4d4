/*
 * Runs an optional callback: invoking it calls the stored Function0 when one was given, does
 * nothing for null, and returns Unit either way.
 */
package app.channels3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionalCallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public OptionalCallbackAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Read into a local once so the null check and the call use the same reference.
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
