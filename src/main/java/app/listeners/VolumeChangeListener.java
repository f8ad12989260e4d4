package app.listeners;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import app.events.ChannelRepository;
import app.player.PlayerController;

/**
 * The volume bar of the VOD player: a move by the user sets the player's own volume (0..100,
 * kept under "121") when the player keeps one, else the music stream's volume; the bar shows
 * again before it fades.
 */
public final class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerController.PlayerViews views;
    public final PlayerController controller;

    public VolumeChangeListener(PlayerController.PlayerViews views, PlayerController controller) {
        this.views = views;
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (views.systemVolume) {
            ChannelRepository.settings.writeSetting("121", progress);
            if (controller.player != null) {
                controller.player.setVolume(progress / 100f);
            }
        } else {
            AudioManager audioManager = (AudioManager) controller.activity.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
        views.fadeOutBar(views.volumeBar, views.volumeToken);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
