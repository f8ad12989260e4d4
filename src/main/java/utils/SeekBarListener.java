package utils;

import android.widget.SeekBar;

import app.events.ChannelRepository;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

/**
 * The volume bar: the user's moves set the player's own volume (0..100) when the player keeps one,
 * else the volume of the audio stream given.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerLayerOverlayView view;
    public final int stream;

    public SeekBarListener(PlayerLayerOverlayView view, int stream) {
        this.view = view;
        this.stream = stream;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (view.useStoredVolume) {
            ChannelRepository.settings.writeSetting("121", progress);
            if (view.session != null && view.session.activity.player != null) {
                view.session.activity.player.applyVolume();
            }
        } else if (view.audioManager != null) {
            view.audioManager.setStreamVolume(stream, progress, 0);
        }
        // Keeps the bar up while it moves.
        view.setMode(PlayerLayerOverlayView.OverlayMode.Volume);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
