package app.settings;

/**
 * Deferred action that refreshes the captured state through MenuRefresher when invoked.
 */
public final class RefreshMenuAction extends ib.i_2 implements hb.a_2 {
    public final GuideState state;

    public RefreshMenuAction(GuideState state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        MenuRefresher.refresh(state);
        return xa.h_2.a;
    }
}
