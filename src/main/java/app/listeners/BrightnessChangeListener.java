package app.listeners;

import android.view.WindowManager;
import android.widget.SeekBar;

import app.player.PlayerController;

/**
 * The brightness bar of the VOD player: a move by the user sets the screen brightness of the
 * player's window (0..255 on the bar) and shows the bar again before it fades.
 */
public final class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerController.PlayerViews views;
    public final PlayerController controller;

    public BrightnessChangeListener(PlayerController.PlayerViews views, PlayerController controller) {
        this.views = views;
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        WindowManager.LayoutParams params = controller.activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(1, progress) / 255f;
        controller.activity.getWindow().setAttributes(params);
        views.fadeOutBar(views.brightnessBar, views.brightnessToken);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
