package app.player;

public final class MarkerProvider extends ib.i_2 implements hb.a_2 {
    public static final MarkerProvider INSTANCE = new MarkerProvider();

    public MarkerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return va.a_2.a(-3003057066951373116L);
    }
}
