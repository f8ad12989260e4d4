/*
 * Shows the provider apply widget for the first playlist that the repository returns.
 */
package app.backup;

import android.app.Activity;

import app.common.AppGlobals;
import app.launch.PlaylistRepository;
import app.player.menu.ProviderApplyWidget;
import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;

public final class ShowDialogRunnable implements Runnable {
    public final Activity activity;

    public ShowDialogRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Kotlin's first throws when the list is empty; the catch logs that exception, so no
            // widget appears.
            new ProviderApplyWidget(CollectionsKt.first(PlaylistRepository.INSTANCE.getPlaylists(true)), true, null, null, 12).show2(this.activity);
        } catch (Exception e2) {
            AppGlobals.INSTANCE.logError(e2, null);
        }
    }
}
