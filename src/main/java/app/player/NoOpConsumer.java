package app.player;

import app.payload.EventPayload;

/**
 * Ignores its payload. The cast still throws ClassCastException for a non-EventPayload argument.
 */
public final class NoOpConsumer extends ib.i_2 implements hb.l_2 {
    public static final NoOpConsumer INSTANCE;

    @Override
    public Object invoke(Object object) {

        EventPayload payload = (EventPayload) object;
        return xa.h_2.a;
    }

    public NoOpConsumer() {
        super(1);
    }

    static {
        INSTANCE = new NoOpConsumer();
    }
}
