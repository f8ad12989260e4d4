package app.channels3;

public final class InvokeStringAction extends ib.i_2 implements hb.a_2 {

    public final hb.l_2<String, xa.h_2> callback;

    public InvokeStringAction(hb.l_2<? super String, xa.h_2> callback) {
        super(0);
        this.callback = (hb.l_2<String, xa.h_2>) callback;
    }

    @Override
    public Object invoke() {
        // Always passes the literal "abc"; the callback never gets any other value.
        this.callback.invoke("abc");
        return xa.h_2.a;
    }
}
