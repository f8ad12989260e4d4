/*
 * Deferred action that calls HomeFragment.refresh with its first flag true. ArchiveListener
 * launches it one second after an allowed-playlist event.
 */
package app.player;

public final class RefreshOnAttachAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeFragment fragment;

    public RefreshOnAttachAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        HomeFragment.refresh(this.fragment, true, false, 2);
        return kotlin.Unit.INSTANCE;
    }
}
