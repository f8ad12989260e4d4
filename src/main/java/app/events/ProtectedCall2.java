/*
 * The same kind of wrapper, used by RestrictedCode.requireCode. The guarded callback runs once
 * UnlockCheckCall accepts the entered code and posts it.
 */
package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProtectedCall2 extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $callback;

    public ProtectedCall2(Function0<Unit> callback) {
        super(0);
        $callback = callback;
    }

    @Override
    public Unit invoke() {
        $callback.invoke();
        return Unit.INSTANCE;
    }
}
