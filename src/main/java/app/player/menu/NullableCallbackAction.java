package app.player.menu;

/**
 * Wraps an optional callback. A null callback makes invoke do nothing.
 */
public final class NullableCallbackAction extends ib.i_2 implements hb.a_2 {
    public final hb.a_2 callback;

    public NullableCallbackAction(hb.a_2 function0) {
        super(0);
        this.callback = function0;
    }

    @Override
    public Object invoke() {
        hb.a_2 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        return xa.h_2.a;
    }
}
