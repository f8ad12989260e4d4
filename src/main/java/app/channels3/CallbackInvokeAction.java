package app.channels3;

public final class CallbackInvokeAction extends ib.i_2 implements hb.a_2 {

    public final Navigator navigator;

    public CallbackInvokeAction(Navigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // The navigator callback is read when invoked, and it is skipped if it is null.
        hb.a_2<xa.h_2> callback = this.navigator.callback;
        if (callback != null) {
            callback.invoke();
        }
        return xa.h_2.a;
    }
}
