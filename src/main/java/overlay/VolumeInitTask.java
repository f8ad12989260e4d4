/*
 * invoke reads the music-stream volume on whatever thread calls it, then posts the bar update to
 * the main handler, since Android views may only be changed on the main thread.
 */
package overlay;

import android.media.AudioManager;
import android.os.Handler;

import app.common.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

/** Reads the music volume off the main thread and sets the volume bar to it. */
public final class VolumeInitTask extends Lambda<Unit> implements Function0<Unit> {
    public final PlayerLayerOverlayView view;

    public VolumeInitTask(PlayerLayerOverlayView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Unit invoke() {
        // level is final so the posted lambda can capture it.
        final int level = view.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        AppGlobals.mainHandler.getValue().post(() -> view.volumeBar.setProgress(level));
        return Unit.INSTANCE;
    }
}
