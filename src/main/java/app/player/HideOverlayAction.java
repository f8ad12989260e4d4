/*
 * A no-argument callback that calls refresh(false, true) on its HomeFragment and returns Unit.
 */
package app.player;

public final class HideOverlayAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public HideOverlayAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh(false, true);
        return kotlin.Unit.INSTANCE;
    }
}
