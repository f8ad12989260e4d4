/*
 * Runs the wrapped action and discards its result, always returning Unit; DiskCache uses it to
 * hand a WriteAction to AppGlobals.
 */
package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitActionAdapter extends Lambda implements Function0 {
    public final Function0<Unit> action;

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public UnitActionAdapter(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }
}
