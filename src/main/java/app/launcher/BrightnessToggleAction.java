/*
 * Switches night mode on or off from the brightness sheet, then resets the dimming level to match.
 */
package app.launcher;

import android.app.Activity;
import android.widget.FrameLayout;

public final class BrightnessToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final FrameLayout layout;

    public BrightnessToggleAction(Activity activity, FrameLayout layout) {
        super(0);
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public Object invoke() {
        // The flag flips before syncing so the extra layers take the new visibility. Switching off
        // then applies level 255, alpha 0; switching on applies level 90, alpha about 0.647, which
        // also re-syncs the layers.
        if (BrightnessOverlay.dimmed) {

            BrightnessOverlay.dimmed = false;

            BrightnessOverlay.INSTANCE.syncOverlayViews(this.activity, this.layout);
            BrightnessOverlay.applyAlpha(BrightnessOverlay.INSTANCE, this.activity, this.layout, 255);
        } else {

            BrightnessOverlay.dimmed = true;

            BrightnessOverlay.INSTANCE.syncOverlayViews(this.activity, this.layout);
            BrightnessOverlay.applyAlpha(BrightnessOverlay.INSTANCE, this.activity, this.layout, 90);
        }
        return kotlin.Unit.INSTANCE;
    }
}
