/*
 * Runs the owner GuideState's onDismiss function when one is set, does nothing otherwise, and
 * always returns Kotlin's Unit.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker extends Lambda<Object> implements Function0<Object> {
    public final GuideState owner;
    @Override
    public final Object invoke() {
        Function0<Unit> d = this.owner.onDismiss;
        if (d != null) { d.invoke(); }
        return Unit.INSTANCE;
    }
    public CallbackInvoker(GuideState gs) { super(0); this.owner = gs; }
}
