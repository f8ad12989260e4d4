package app.player;

public final class HideOverlayAction extends ib.i_2 implements hb.a_2 {
    public HideOverlayAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public final Object invoke() {
        // Wraps a single updateOverlay call as a callback with no arguments.
        this.fragment.updateOverlay(false, true);
        return xa.h_2.a;
    }
}
