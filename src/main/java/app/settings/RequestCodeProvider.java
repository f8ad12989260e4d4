package app.settings;

import hb.l_2;
import ib.i_2;

public final class RequestCodeProvider extends i_2 implements l_2 {
    public static final RequestCodeProvider INSTANCE = new RequestCodeProvider();

    public RequestCodeProvider() {
        super(1);
    }

    /**
     * Always returns 57, whatever the argument. ChannelSettings passes a provider of 55 in the
     * same constructor slot.
     */
    @Override
    public Object invoke(Object o) {
        return 57;
    }
}
