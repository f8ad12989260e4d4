package app.preview;

import android.view.View;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Runs once a preview stream is ready to show: the video surface, hidden while it opened, comes
 * into view.
 */
public final class PreviewStopTask implements Runnable {
    public final ShowDescriptionView owner;

    // The weak references are accepted but not kept.
    public PreviewStopTask(WeakReference unusedRef, WeakReference unusedRef2, WeakReference unusedRef3, ShowDescriptionView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            View preview = owner.getVideoPreview();
            if (preview != null && owner.previewPlayer != null && owner.previewPlayer.isActive()) {
                preview.setAlpha(1.0f);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
