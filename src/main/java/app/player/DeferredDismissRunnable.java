/*
 * Decides, when run, whether a pending progress dialog can be dismissed and the fragment shown, or
 * whether the loading or error view should stay up. A forced run first needs at least one playlist
 * whose source is active; without one it goes straight to showLoadingOrError with true. Otherwise
 * the optional canClose check chooses between showing the fragment and calling showLoadingOrError
 * with false.
 */
package app.player;

import androidx.fragment.app.FragmentActivity;
import app.launch.PlaylistRepository;
import app.player.menu.ProgressDialogHolder;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class DeferredDismissRunnable implements Runnable {
    public final Function0 canClose;
    public final boolean forced;
    public final FragmentActivity fragment;
    public final HomeFragment host;
    /**
     * A Kotlin ObjectRef box, so the dialog is read from it when run executes, not when this
     * runnable is built.
     */
    public final Ref.ObjectRef pending;

    public DeferredDismissRunnable(boolean forced, HomeFragment host, FragmentActivity fragment, Function0 canClose, Ref.ObjectRef pending) {
        this.forced = forced;
        this.host = host;
        this.fragment = fragment;
        this.canClose = canClose;
        this.pending = pending;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean hasActive;
        HomeFragment companion = HomeFragment.Companion;
        if (this.forced) {
            List<PlaylistRepository.Playlist> playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
            // A List is always a Collection, so this reduces to a non-empty check: an empty
            // playlist list means no active source.
            if (!(playlists instanceof Collection) || !playlists.isEmpty()) {
                Iterator<PlaylistRepository.Playlist> it = playlists.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        hasActive = false;
                        break;
                    } else if (it.next().getSource().isActive()) {
                        hasActive = true;
                        break;
                    }
                }
            } else {
                hasActive = false;
            }
            if (!hasActive) {
                this.host.showLoadingOrError(this.fragment, true, this.canClose, (ProgressDialogHolder) this.pending.element);
                return;
            }
        }
        Function0 function0 = this.canClose;
        // A null canClose counts as permission to close; if canClose returns false, the dialog is
        // not cancelled and loading is reported with false instead.
        if (function0 == null || ((Boolean) function0.invoke()).booleanValue()) {
            ProgressDialogHolder progressDialogHolder = (ProgressDialogHolder) this.pending.element;
            if (progressDialogHolder != null) {
                progressDialogHolder.cancel();
            }
            this.host.showFragment(this.fragment);
            return;
        }
        this.host.showLoadingOrError(this.fragment, false, this.canClose, (ProgressDialogHolder) this.pending.element);
    }
}
