package app.player;

public final class ClearCachesAction extends ib.i_2 implements hb.a_2 {
    public static final ClearCachesAction INSTANCE = new ClearCachesAction();

    public ClearCachesAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        d3.h_2 caches = k2.b_2.a();
        caches.g.d();
        caches.h.d();
        return xa.h_2.a;
    }
}
