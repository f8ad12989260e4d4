/*
 * Turns the brightness bar into the player window's brightness and stores the same fraction in
 * BrightnessOverlay.savedAlpha.
 */
package controls;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.SeekBar;

import app.launcher.BrightnessOverlay;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

/**
 * The brightness bar (0..255): the user's moves set the player window's brightness, kept for the
 * other player screens.
 */
public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerLayerOverlayView view;

    public BrightnessSeekListener(PlayerLayerOverlayView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Changes made in code, and screens without a session, leave the brightness as it is.
        if (!fromUser || view.session == null) {
            return;
        }
        // Both operands are at least 1, so the fraction is never 0 and never divides by zero:
        // progress 0 on a 255 bar gives 1/255, about 0.004, and 255 gives 1.0.
        float value = Math.max(1, progress) / (float) Math.max(1, bar.getMax());
        Activity activity = view.session.activity;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = value;
        activity.getWindow().setAttributes(attributes);
        BrightnessOverlay.savedAlpha = value;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
