/*
 * Wraps a Function0 so that invoking this object runs the wrapped action once and then returns
 * Unit.
 */
package app.channels3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ThunkInvoker extends Lambda implements Function0 {
    public final Function0<Unit> $action;

    public ThunkInvoker(Function0<Unit> function0) {
        super(0);
        this.$action = function0;
    }

    @Override
    public Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
