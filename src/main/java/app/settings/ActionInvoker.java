/*
 * Runs the dismiss callback stored on the GuideState it is given and returns Unit; GuideSettings
 * attaches the shared INSTANCE to its configuration row.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionInvoker extends Lambda implements Function1 {

    public static final ActionInvoker INSTANCE = new ActionInvoker();

    @Override
    public Object invoke(Object input) {
        Function0<Unit> onDismiss = ((GuideState)input).onDismiss;
        // onDismiss is a mutable field that may be null, so a state with no callback makes this a
        // no-op.
        if(onDismiss != null) {
            onDismiss.invoke();
        }

        return Unit.INSTANCE;
    }

    public ActionInvoker() {
        super(1);
    }

}
