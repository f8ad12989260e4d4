package app.channels3;

public final class RefreshAction extends ib.i_2 implements hb.a_2 {

    public final ProvidersScreen screen;

    public RefreshAction(ProvidersScreen screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public Object invoke() {
        // Only asks the screen to refresh its list; no data is changed here.
        this.screen.refreshList();
        return xa.h_2.a;
    }
}
