/*
 * Wraps an optional no-argument callback as a Function0, so CategoryHandler can pass the dismiss
 * callback on to QuickSettingsMenu.
 */
package app.channels;

public final class CallbackInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public CallbackInvoker(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss2 = this.callback;
        // A null callback is allowed: invoke then does nothing and still returns Unit.
        if (onDismiss2 != null) {
            onDismiss2.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
