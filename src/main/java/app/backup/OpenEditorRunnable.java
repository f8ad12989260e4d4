/*
 * Opens the provider editor screen for one playlist, passing the playlist's provider and the
 * playlist itself.
 */
package app.backup;

import android.app.Activity;

import app.common.AppGlobals;
import app.launch.PlaylistRepository;
import studio.daldefen.ottnavigator.EditProviderActivity;

import java.lang.ref.WeakReference;

public final class OpenEditorRunnable implements Runnable {
    public final Activity activity;
    public final PlaylistRepository.Playlist item;

    /**
     * The weak references are not kept; the activity and the playlist are held until run.
     */
    public OpenEditorRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, Activity activity, PlaylistRepository.Playlist playlist) {
        this.activity = activity;
        this.item = playlist;
    }

    @Override
    public final void run() {
        // Launch failures are logged instead of being thrown out of the posted Runnable.
        try {
            EditProviderActivity.launcher.start(this.activity, this.item.getProvider(), this.item, null);
        } catch (Exception e2) {
            AppGlobals.INSTANCE.logError(e2, null);
        }
    }
}
