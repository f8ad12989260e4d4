/*
 * Calls the stored string callback with the fixed argument "abc" each time it is invoked, then
 * returns Unit.
 */
package app.channels3;

public final class InvokeStringAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

    public InvokeStringAction(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        super(0);
        // An unchecked cast narrows the wildcard type so the callback can be stored.
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
    }

    @Override
    public Object invoke() {
        this.callback.invoke("abc");
        return kotlin.Unit.INSTANCE;
    }
}
