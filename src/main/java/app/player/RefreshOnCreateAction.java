package app.player;

public final class RefreshOnCreateAction extends ib.i_2 implements hb.a_2 {
    public final HomeFragment fragment;

    public RefreshOnCreateAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        HomeFragment.refresh(this.fragment, true, false, 2);
        return xa.h_2.a;
    }
}
