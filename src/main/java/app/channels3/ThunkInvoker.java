package app.channels3;

import functions.Function0;
import internal.LambdaBase;
import runtime.Unit;

/**
 * Runs the wrapped action and returns Unit, discarding anything else it produces.
 */
public final class ThunkInvoker extends LambdaBase implements Function0 {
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
