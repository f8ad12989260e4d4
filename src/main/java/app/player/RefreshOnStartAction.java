/*
 * Deferred action that calls HomeFragment.refresh with its first flag true. ArchiveListener
 * launches it one second after a denied-playlist event.
 */
package app.player;

public final class RefreshOnStartAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeFragment fragment;

    public RefreshOnStartAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        HomeFragment.refresh(this.fragment, true, false, 2);
        return kotlin.Unit.INSTANCE;
    }
}
