/*
 * Runs the navigator's callback as it is at invoke time, not at construction, so a callback set or
 * cleared later is honoured; a null callback makes the call do nothing.
 */
package app.channels3;

public final class CallbackInvokeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final CategoryManager navigator;

    public CallbackInvokeAction(CategoryManager navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.navigator.callback;
        if (callback != null) {
            callback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
