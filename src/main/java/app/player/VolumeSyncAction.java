/*
 * Function0 that copies the current music-stream volume into the player's volume bar. It reads
 * AudioManager on every call, so each call reflects the volume at that moment.
 */
package app.player;

import android.media.AudioManager;

public final class VolumeSyncAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final AudioManager audioManager;
    public final PlayerController.PlayerViews controls;

    @Override
    public Object invoke() {
        // The bar shows the raw volume index, not a percentage.
        int i = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        this.controls.volumeBar.setProgress(i);
        return kotlin.Unit.INSTANCE;
    }

    public VolumeSyncAction(AudioManager audioManager, PlayerController.PlayerViews playerViews) {
        super(0);
        this.audioManager = audioManager;
        this.controls = playerViews;
    }

}
