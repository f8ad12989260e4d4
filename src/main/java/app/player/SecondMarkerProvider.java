package app.player;

public final class SecondMarkerProvider extends ib.i_2 implements hb.a_2 {
    public static final SecondMarkerProvider INSTANCE = new SecondMarkerProvider();

    public SecondMarkerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return va.a_2.a(-3003057092721176892L);
    }
}
