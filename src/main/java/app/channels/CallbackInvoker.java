package app.channels;

public final class CallbackInvoker extends ib.i_2 implements hb.a_2 {
    public final hb.a_2<xa.h_2> callback;

    public CallbackInvoker(hb.a_2<xa.h_2> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        hb.a_2<xa.h_2> onDismiss2 = this.callback;
        // A null callback is skipped, so this can wrap an optional listener.
        if (onDismiss2 != null) {
            onDismiss2.invoke();
        }
        return xa.h_2.a;
    }
}
