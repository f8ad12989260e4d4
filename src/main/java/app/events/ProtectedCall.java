/*
 * Wrapper that RestrictedCode.checkCodeAndRun passes to the code prompt, so the guarded callback
 * runs only after the entered code is accepted.
 */
package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProtectedCall extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $callback;

    public ProtectedCall(Function0<Unit> callback) {
        super(0);
        $callback = callback;
    }

    @Override
    public Unit invoke() {
        $callback.invoke();
        return Unit.INSTANCE;
    }
}
